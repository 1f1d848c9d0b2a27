// Stands in for the Kochava Tracker SDK's log level (com.kochava.tracker.log.LogLevel), which is
// not served.
package com.kochava.tracker.log;

/**
 * How much the tracker logs, from everything (TRACE) to nothing (NONE). A message is written when
 * its level is at or above the level set.
 */
public enum LogLevel {
    TRACE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);

    /** The android.util.Log priority the level writes with. */
    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
