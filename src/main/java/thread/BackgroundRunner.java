package thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs slow work (file and media reading) off the main thread, on a shared worker thread.
 */
public final class BackgroundRunner {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background-runner");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundRunner() {
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
