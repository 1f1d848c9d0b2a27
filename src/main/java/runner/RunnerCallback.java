package runner;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Told when a {@link Runner} has run its action.
 */
public interface RunnerCallback {

    /**
     * Called on the runner's thread right after the action returns.
     *
     * @param succeeded whether the action succeeded
     * @param runner    the runner that ran it
     */
    @WorkerThread
    void onFinished(boolean succeeded, @NonNull Runner runner);
}
