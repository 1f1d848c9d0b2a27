package runner;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import task.TaskActions;

/**
 * Runs one action on a queue of the {@link dispatch.Dispatcher}, now or after a delay, and can be
 * started again after each run. A run that is cancelled or superseded by a new start before it
 * ends does not report to the callback.
 */
@AnyThread
public final class Runner {
    @NonNull
    private final ScheduledExecutorService executor;
    @NonNull
    private final TaskActions actions;
    @Nullable
    private final RunnerCallback callback;
    @Nullable
    private ScheduledFuture<?> pending;
    /** Counts starts and cancels, so that a run can tell whether it is still the current one. */
    private long generation;

    public Runner(@NonNull ScheduledExecutorService executor,
                  @NonNull TaskActions actions,
                  @Nullable RunnerCallback callback) {
        this.executor = executor;
        this.actions = actions;
        this.callback = callback;
    }

    /** Runs the action as soon as the queue is free, replacing any scheduled run. */
    public void start() {
        startDelayed(0);
    }

    /** Runs the action after delayMillis (0 or less: at once), replacing any scheduled run. */
    public synchronized void startDelayed(long delayMillis) {
        cancel();
        final long run = generation;
        pending = executor.schedule(new Runnable() {
            @Override
            public void run() {
                runOnce(run);
            }
        }, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    /** Drops a scheduled run; a run already going on finishes but is not reported. */
    public synchronized void cancel() {
        generation++;
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }

    private void runOnce(long run) {
        synchronized (this) {
            if (run != generation) {
                return;
            }
        }
        boolean succeeded = actions.run();
        synchronized (this) {
            if (run != generation) {
                return;
            }
            pending = null;
        }
        // Called without this runner's lock: the callback may start or cancel this runner.
        if (callback != null) {
            callback.onFinished(succeeded, this);
        }
    }
}
