package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Interface for listening for job events.
 * 接口监听事件
 */
@AnyThread
public interface JobListener
{
    /**
     * Called on a worker thread when a job's processing is complete.
     *
     * @param job this Job's instance
     * @param succeeded Boolean indicating if processing was successful
     */
    @WorkerThread
    void onJobFinished(@NonNull Job job, boolean succeeded);
}
