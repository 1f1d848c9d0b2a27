// Stand-in for com.bugsnag.android.StateEvent of bugsnag-android-core, which is not served.
package com.bugsnag.android;

/**
 * A change of the Bugsnag client's state (a session started, metadata added, a breadcrumb...),
 * passed to state observers. The app names it only as a parameter type, so it declares no
 * members; each kind of change is a subclass.
 */
public abstract class StateEvent {
}
