/*
 * A job's lifecycle: pending until started, then started, then completed.
 */
package app.job;

import androidx.annotation.AnyThread;

/**
 * @Describe: 作业状态
 */
@AnyThread
public enum JobState
{
    Pending,
    Started,
    Completed,
}
