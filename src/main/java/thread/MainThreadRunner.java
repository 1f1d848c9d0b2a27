package thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread: at once when called there, else posted to it.
 */
public final class MainThreadRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs {@code runnable} on the main thread after {@code delayMs}. */
    public static void postDelayed(long delayMs, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMs);
    }

    /** Drops the pending runs of {@code runnable}. */
    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
