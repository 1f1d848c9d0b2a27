/*
 * Static wrappers over android.util.Log, gated by the enabled flag. The short names d, info and
 * log delegate to the longer methods, and every method turns a null message into "null" through
 * String.valueOf.
 */
package app.common;

import android.util.Log;

import config.AppBuildConfig;

/**
 * The app's log, written through android.util.Log only while {@link #enabled} (debug builds).
 */
public final class Logger2 {
	/**
	 * Public and non-final, so it can be switched at run time; it starts from the build config.
	 */
	public static boolean enabled = AppBuildConfig.DEBUG;

	public static void logInfo(String tag, String message) {
		if (enabled) {
			Log.i(tag, String.valueOf(message));
		}
	}

	public static void logWarning(String tag, String message) {
		if (enabled) {
			Log.w(tag, String.valueOf(message));
		}
	}

	public static void logError(String tag, String message) {
		if (enabled) {
			Log.e(tag, String.valueOf(message));
		}
	}

	/** Same as {@link #logIfEnabled}. */
	public static void d(String tag, String message) {
		logIfEnabled(tag, message);
	}

	/** Same as {@link #logInfo}. */
	public static void info(String tag, String message) {
		logInfo(tag, message);
	}

	/** Same as {@link #logWarning}. */
	public static void log(String tag, String message) {
		logWarning(tag, message);
	}

	public static void logIfEnabled(String tag,
									String message) {
		if (enabled) {
			writeLog(tag, message, true);
		}
	}

	/**
	 * Not gated: calling writeLog directly logs even when enabled is false. isDebug picks Log.d
	 * over Log.i.
	 */
	public static void writeLog(String tag,
								String message, boolean isDebug) {
		if (isDebug) {
			Log.d(tag, String.valueOf(message));
		} else {
			Log.i(tag, String.valueOf(message));
		}
	}
}
