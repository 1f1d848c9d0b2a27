package task;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.common.Logger2;

/**
 * Wraps a {@link TaskAction} so that a runner can run it and learn whether it succeeded.
 */
@AnyThread
public final class TaskActions {
    private static final String TAG = "TaskActions";

    @NonNull
    private final TaskAction action;

    private TaskActions(@NonNull TaskAction action) {
        this.action = action;
    }

    @NonNull
    public static TaskActions of(@NonNull TaskAction action) {
        return new TaskActions(action);
    }

    /**
     * Runs the action once. A {@link TaskFailedException} or any unchecked exception counts as a
     * failure (the latter is logged), so the runner can always report a result.
     *
     * @return true when the action returned normally
     */
    @WorkerThread
    public boolean run() {
        try {
            action.run();
            return true;
        } catch (TaskFailedException e) {
            return false;
        } catch (RuntimeException e) {
            Logger2.logError(TAG, "Task action crashed: " + e);
            return false;
        }
    }
}
