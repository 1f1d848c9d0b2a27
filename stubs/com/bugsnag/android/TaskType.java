// Stand-in for com.bugsnag.android.TaskType of bugsnag-android-core, which is not served.
package com.bugsnag.android;

/**
 * The kinds of background work the Bugsnag client runs, each on its own executor: delivering an
 * error report, delivering a session, disk IO, internal error reports, and everything else.
 */
public enum TaskType {
    ERROR_REQUEST,
    SESSION_REQUEST,
    IO,
    INTERNAL_REPORT,
    DEFAULT
}
