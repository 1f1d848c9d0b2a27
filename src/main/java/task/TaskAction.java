package task;

import androidx.annotation.WorkerThread;

/**
 * One piece of background work, run by a {@link runner.Runner}.
 */
public interface TaskAction {

    /**
     * Does the work. Returning normally is success; throwing {@link TaskFailedException} is
     * failure.
     */
    @WorkerThread
    void run() throws TaskFailedException;
}
