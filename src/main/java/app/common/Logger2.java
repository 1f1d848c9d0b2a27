package app.common;

import config.AppBuildConfig;

public final class Logger2 {
	public static boolean enabled = AppBuildConfig.DEBUG;

	public static void logInfo(String tag, String message) {
	}

	public static void logWarning(String tag, String message) {
	}

	public static void logError(String tag, String message) {
	}

	public static void logIfEnabled(String tag,
									String message) {
		if (enabled) {
			writeLog(tag, message, true);
		}
	}

	public static void writeLog(String tag,
								String message, boolean isDebug) {
	}
}
