package thread;

import com.velronor.calories.base.BaseApplication;

/**
 * Runs work on the main (UI) thread through the application's main handler: at once when called
 * there, else posted to it.
 */
public final class MainThreadRunner {

    private MainThreadRunner() {
    }

    public static void run(Runnable runnable) {
        BaseApplication.runOnMainThread(runnable);
    }

    /** Runs {@code runnable} on the main thread after {@code delayMs}. */
    public static void postDelayed(long delayMs, Runnable runnable) {
        BaseApplication.mainHandler.postDelayed(runnable, delayMs);
    }

    /** Drops the pending runs of {@code runnable}. */
    public static void removeCallbacks(Runnable runnable) {
        BaseApplication.mainHandler.removeCallbacks(runnable);
    }
}
