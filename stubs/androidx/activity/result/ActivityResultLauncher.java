// Stand-in for androidx.activity.result (activity 1.2+), which does not fit the served AndroidX set.
package androidx.activity.result;

/**
 * Starts the activity of a registered contract for a result; the result goes to the callback
 * given at registration.
 */
public abstract class ActivityResultLauncher<I> {

    /** Starts the contract's activity with {@code input}. */
    public abstract void launch(I input);
}
