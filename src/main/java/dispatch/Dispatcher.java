package dispatch;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import runner.Runner;
import runner.RunnerCallback;
import runner.TaskQueue;
import task.TaskActions;

/**
 * The tracker's background threads: builds runners on its task queues and posts listener
 * callbacks to a thread of their own. Each queue and the callback thread run one thing at a
 * time, in order.
 */
@AnyThread
public final class Dispatcher {
    @NonNull
    private final ScheduledExecutorService ioQueue =
            Executors.newSingleThreadScheduledExecutor(daemonThreads("dispatcher-io"));
    @NonNull
    private final ExecutorService callbackThread =
            Executors.newSingleThreadExecutor(daemonThreads("dispatcher-callback"));

    /**
     * A runner for the action on the queue; after each run it reports to the callback.
     */
    @NonNull
    public Runner buildRunner(@NonNull TaskQueue queue,
                              @NonNull TaskActions actions,
                              @Nullable RunnerCallback callback) {
        return new Runner(executorFor(queue), actions, callback);
    }

    /**
     * A runner for the action on the queue that reports to no one.
     */
    @NonNull
    public Runner buildRunnerWithoutCallback(@NonNull TaskQueue queue, @NonNull TaskActions actions) {
        return buildRunner(queue, actions, null);
    }

    /**
     * Runs a listener callback on the callback thread.
     */
    public void postCallback(@NonNull Runnable callback) {
        callbackThread.execute(callback);
    }

    @NonNull
    private ScheduledExecutorService executorFor(@NonNull TaskQueue queue) {
        switch (queue) {
            case IO:
                return ioQueue;
            default:
                throw new IllegalArgumentException("Unknown task queue " + queue);
        }
    }

    @NonNull
    private static ThreadFactory daemonThreads(@NonNull final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
