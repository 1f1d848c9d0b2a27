package util;

import androidx.annotation.AnyThread;

/**
 * Wall-clock time for job bookkeeping.
 */
@AnyThread
public final class TimeUtil {

    private TimeUtil() {
    }

    /** The current time in milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
