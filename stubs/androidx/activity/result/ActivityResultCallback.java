// Stand-in for androidx.activity.result (activity 1.2+), which does not fit the served AndroidX set.
package androidx.activity.result;

/**
 * Receives the parsed result of a launch.
 */
public interface ActivityResultCallback<O> {

    void onActivityResult(O result);
}
