package app.job;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import dispatch.Dispatcher;

import runner.Runner;
import runner.RunnerCallback;
import runner.TaskQueue;

import task.TaskAction;
import task.TaskActions;
import task.TaskFailedException;

import util.TimeUtil;

/**
 * Job state moves Pending to Started to Completed. execute runs under lock rather than this
 * object's monitor, so the synchronized methods here can run while execute is busy.
 */
@AnyThread
public abstract class AbstractJob implements Job, TaskAction, RunnerCallback {

    /**
     * 执行{@link #execute()}时使用的锁
     **/
    @NonNull
    public final Object lock;

    /**
     * 作业的唯一id
     **/
    @NonNull
    public final String jobId;

    /**要完成作业监听器**/
    @NonNull
    public final JobListener callback;

    /**
     *  用于线程管理
     **/
    @NonNull
    public final Dispatcher dispatcher;

    /**
     * 用来定时或者失败重启
     **/
    public Runner scheduledTask;

    /**线程执行**/
    @NonNull
    public final Runner runner;

    /**作业时时状态**/
    @NonNull
    public volatile JobState state;

    /**作业开始时间**/
    public volatile long startTime;

    /**作业结束时间**/
    public volatile long endTime;

    /**尝试次数**/
    public volatile int attemptCount;

    /**重试延同的毫秒数**/
    public volatile long retryDelay;

    /**线程的暂停状态**/
    public volatile boolean paused;

    /**
     * Constructs a new job with the specified id, job dispatcher (for asynchronous work),
     * the queue that the job should be run on, and callback.
     *
     * @param jobId       这个作业的唯一id
     * @param dispatcher  作业调度程序用于异步工作
     * @param queue       只有在调用{@link #start()}之后才会去完成工作
     * @param callback    完成所有异步工作后调用的{@link JobListener}
     */
    public AbstractJob(@NonNull final String jobId, @NonNull final Dispatcher dispatcher, @NonNull final TaskQueue queue, @NonNull final JobListener callback) {
        this.lock = new Object();
        this.state = JobState.Pending;
        this.startTime = 0;
        this.endTime = 0;
        // The first run counts as attempt 1. Each retry or resumeAfter adds one.
        this.attemptCount = 1;
        // -1 means no retry was requested. Any value of 0 or more makes onFinished reschedule a
        // failed run.
        this.retryDelay = -1;
        this.scheduledTask = null;
        this.paused = false;
        this.jobId = jobId;
        this.dispatcher = dispatcher;
        this.callback = callback;
        // One runner is built here and reused for every attempt, with this job as its callback.
        this.runner = dispatcher.buildRunner(queue, TaskActions.of(this), this);
    }

    /**
     * 代表作业实际执行的工作
     * <p>发生错误时，从execute（）方法中抛出{@link TaskFailedException}
     */
    public abstract void execute() throws TaskFailedException;

    /**
     * 返回此作业未来或过去的时间，告诉{@link #start（）}方法延迟作业开始多少毫秒
     */
    public abstract long getInitialDelay();

    /**
     * 表示此作业是否根据其成员属性的值执行任何操作
     */
    public abstract boolean canRun();

    /**
     * 尝试再次运行此作业，重试{@link #execute()}，在超过指定的间隔后
     *
     * @param interval 运行作业之前的时间（以毫秒为单位）
     * @throws TaskFailedException 应立即抛出以确保处理停止
     */
    public final synchronized void retryAfter(final long interval) throws TaskFailedException {
        // Set the delay first so that the job will know not to call onJobFinished()
        retryDelay = interval;
        // retryDelay is already set when onFinished sees this failure, so it reschedules instead
        // of finishing. A negative interval still ends the job as failed.
        throw new TaskFailedException("Job failed and will retry after " + interval + " milliseconds");
    }

    /**
     * 终止这个工作
     *
     * @throws TaskFailedException 应立即抛出以确保处理停止
     */
    public final synchronized void failPermanently() throws TaskFailedException {
        // Clearing the delay makes onFinished finish as failed, even if retryAfter set one earlier
        // in this run.
        clearRetryDelay();
        throw new TaskFailedException("Job failed and will not retry");
    }

    /**
     * 确保作业已启动，否则终止处理
     */
    public final synchronized void ensureStarted() throws TaskFailedException {
        if (!isStarted()) {
            clearRetryDelay();
            throw new TaskFailedException("Job aborted due to not started");
        }
    }

    /**
     * @see Job#canStart()
     */
    @Override
    public final synchronized boolean canStart() {
        if (isStarted()) return false;
        return canRun();
    }

    /**
     * @see Job#start()
     */
    @Override
    public final synchronized void start() {
        // Only Pending or Completed jobs start. Calling start on a Started job does nothing.
        if (!isPending() && !isCompleted()) return;
        startTime = TimeUtil.now();

        // A job with nothing to do completes as succeeded without calling execute.
        if (!canRun()) {
            finish(true);
            return;
        }

        // Restarting a Completed job first returns it to Pending and resets attempts, retry delay
        // and any pause.
        if (isCompleted()) cancel();
        startWithDelay(getInitialDelay());
    }

    /**
     * @see Job#getElapsedTime()
     */
    @Override
    public final long getElapsedTime() {
        // 0 means the job never started. Until it ends, time is measured to now. For example, a
        // start at 1000 and now at 1500 with no end gives 500.
        if (startTime == 0) return 0;
        return ((endTime == 0) ? TimeUtil.now() : endTime) - startTime;
    }

    /**
     * @see Job#getId()
     */
    @Override
    @NonNull
    public final String getId() {
        return jobId;
    }

    /**
     * @see Job#isStarted()
     */
    @Override
    public final boolean isStarted() {
        return state == JobState.Started;
    }

    /**
     * @see Job#isCompleted()
     */
    @Override
    public final boolean isCompleted() {
        return state == JobState.Completed;
    }

    /**
     * Convenience method for {@link JobState#Pending}.
     */
    public final boolean isPending() {
        return state == JobState.Pending;
    }

    /**
     * 获取此作业上次启动时的时间（以毫秒为单位）
     */
    public final long getStartTime() {
        return startTime;
    }

    /**
     * 获取此作业的当前尝试计数，始终至少为{@code 1}
     */
    public final int getAttemptCount() {
        return attemptCount;
    }

    /**
     * 作业重启将回退到的初始状态
     */
    public final void resetState() {
        state = JobState.Pending;
        startTime = 0;
        endTime = 0;
    }

    /**
     * 重置{@link #retryDelay}
     */
    public final void clearRetryDelay() {
        retryDelay = -1;
    }

    /**
     * 重置{@link #attemptCount}
     */
    public final synchronized void resetAttemptCount() {
        attemptCount = 1;
    }

    /**
     * 取消+重置与此作业相关的任何等待{@link Runner}
     */
    public final void cancelRunner() {
        runner.cancel();
    }

    /**
     * Convenience method for cancelling the scheduled {@link Runner} for {@link #pauseFor(long)}
     */
    public final void cancelScheduled() {
        paused = false;
        if (scheduledTask != null) {
            scheduledTask.cancel();
            scheduledTask = null;
        }
    }

    /**
     * 完成作业：
     * <ol>
     *     <li>设置{@link #endTime}</li>
     *     <li>调用{@link #cancelRunner()}</li>
     *     <li>确保{@link #getElapsedTime()} 計算</li>
     *     <li>设置{@link #state}为{@link JobState#Completed}</li>
     *     <li>调用{@link JobListener#onJobFinished(Job, boolean)} with {@code succeeded} on the Dispatcher's
     *     callback {@link Runner}</li>
     * </ol>
     */
    public final void finish(final boolean succeeded) {
        // endTime is set before state, so elapsed time stops at the finish. The state is Completed
        // before the callback is posted, so the listener sees isCompleted true.
        endTime = TimeUtil.now();
        cancelRunner();
        state = JobState.Completed;

        // The listener runs later on the dispatcher's callback runner, not on the calling thread.
        dispatcher.postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onJobFinished(AbstractJob.this, succeeded);
            }
        });
    }

    /**
     * 检查是否暂停，如果是，{@linkplain #finish(boolean)}
     */
    public final synchronized void finishIfPaused(final boolean succeeded) {
        if (isStarted() && paused) finish(succeeded);
    }

    /**
     * Returns whether or not the job is paused. This is set by {@link #pauseFor(long)}.
     */
    public final boolean isPaused() {
        return paused;
    }

    /**
     * @see Job#cancel()
     */
    public final synchronized void cancel() {
        // Pending jobs are left as they are.
        if (isPending()) return;
        resetState();
        cancelRunner();
        resetAttemptCount();
        clearRetryDelay();
        cancelScheduled();
    }

    /**
     * 立即暂停作业，在{@code delay}毫秒后{@link #resume() 恢复}
     */
    public final synchronized void pauseFor(final long delay) {
        // This replaces any earlier scheduled resume, so only the latest delay applies.
        cancelScheduled();
        // A job that is not Started still gets a scheduled resume, but resume does nothing unless
        // the job is started and paused.
        pauseIfStarted();
        scheduledTask = dispatcher.buildRunnerWithoutCallback(TaskQueue.IO, TaskActions.of(new TaskAction() {
            @Override
            public void run() {
                dispatcher.postCallback(new Runnable() {
                    @Override
                    public void run() {
                        AbstractJob.this.resume();
                    }
                });
            }
        }));
        scheduledTask.startDelayed(delay);
    }

    /**
     * 如果作业已启动且已暂停，则取消暂停并立即{@link #startWithDelay(long) 重新开始}
     */
    public final synchronized void resume() {
        // This restarts at once without counting an attempt. resumeAfter counts one.
        if (isStarted() && paused) {
            paused = false;
            startWithDelay(0);
        }
    }

    /**
     * If the job is started and paused, {@link #cancelScheduled() cancels} the scheduled task,
     * increments the attempt count and {@link #startWithDelay(long) starts} it after
     * {@code delay} milliseconds.
     * <p>
     * If {@code delay} is {@code < 0}, then the job is instead
     * {@linkplain #finishIfPaused(boolean) finished} as failed.
     */
    public final synchronized void resumeAfter(final long delay) {
        if (isStarted() && paused) {
            // A negative delay ends the paused job as failed. A delay of 0 restarts it now.
            if (!(delay < 0)) {
                cancelScheduled();
                attemptCount++;
                startWithDelay(delay);
            } else {
                finishIfPaused(false);
            }
        }
    }

    /**
     * This is used by {@link #pauseFor(long)} in order to pause this job when
     * it has been started already.
     */
    public final synchronized void pauseIfStarted() {
        if (!isStarted()) return;
        paused = true;
    }

    /**
     * 取消当前{@link #runner}，设置状态为{@link JobState#Started Started}并清除重试延迟，
     * 然后在延迟后于Dispatcher的作业队列上执行。 If the job
     * {@linkplain #canRun() cannot run}, then {@link #finish(boolean)} will be called.
     */
    public final void startWithDelay(final long delay) {
        // The pending run is dropped first, so the single runner is never scheduled twice.
        cancelRunner();
        // Started is set before the runner starts, so ensureStarted passes inside execute.
        state = JobState.Started;
        clearRetryDelay();

        // canRun is checked again on every attempt, since it may change between retries.
        if (!canRun()) {
            finish(true);
            return;
        }

        if (delay <= 0) {
            runner.start();
        } else {
            runner.startDelayed(delay);
        }
    }

    /**
     * Calls {@link #execute()} while holding {@link #lock}. It can either succeed by finishing
     * normally, or fail by throwing a {@link TaskFailedException}.
     * <ul>
     *     <li>If it succeeds and the {@link #retryDelay} is unset, then {@link #finish(boolean)}
     *     is called</li>
     *     <li>If it fails and the {@code retryDelay} is set, then the runner will be
     *     {@linkplain #retryAfter(long) scheduled for retry}</li>
     *     <li>If it fails and the {@code retryDelay} is still unset, then the job is
     *     {@link #failPermanently() failed permanently} and will not be retried, and {@link
     *     #finish(boolean)} will be called</li>
     * </ul>
     */
    @Override
    public void run() throws TaskFailedException {
        // Only calls to execute are serialized here. cancel, pauseFor and resume take this
        // object's monitor instead.
        synchronized (lock) {
            execute();
        }
    }

    /**
     * @see RunnerCallback#onFinished(boolean, Runner)
     */
    @Override
    public final synchronized void onFinished(final boolean succeeded, @NonNull final Runner task) {
        cancelRunner();

        // A paused job ignores the result. resume or resumeAfter restarts it, or finishIfPaused
        // ends it.
        if (paused) return;

        // A failure with a delay reschedules, a success ignores any delay, and a failure without a
        // delay finishes as failed. For example, retryAfter(5000) on attempt 1 starts attempt 2
        // about 5000 ms later.
        if (!succeeded && retryDelay >= 0) {
            attemptCount++;
            startWithDelay(retryDelay);
        } else {
            finish(succeeded);
        }
    }
}
