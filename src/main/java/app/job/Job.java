package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * @Describe： 作业接口
 */
@AnyThread
public interface Job 
{

    /**
     * 获取作业的id，作业id是唯一的
     */
    @NonNull
    String getId();

    /**
     * 如果作业已开始处理，则返回True。 仍然为真，直到作业达到完成状态
     */
    boolean isStarted();

    /**
     * 如果作业已完成，则返回True。 直到启动后才真实
     */
    boolean isCompleted();

    /**
     *  如果作业尚未完成/已启动并且可以运行，则返回True。 见#canRun（）
     */
    boolean canStart();

    /**
     * Starts the job. If the state is Completed, #cancel() should be called first.
     */
    void start();

    /**
     * Gets the number of milliseconds that has passed between the job's start and end times.
     */
    long getElapsedTime();

    /**
     * Cancels the job, resetting all attributes and stopping the job's worker thread.
     * 取消作业，重置所有属性并停止作业的工作线程。
     */
    void cancel();
}
