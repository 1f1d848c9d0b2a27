// Stands in for the Kochava Tracker SDK's entry point (com.kochava.tracker.Tracker), which is not
// served: starting the tracker with the app GUID, the Kochava device id and the log level.
package com.kochava.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.kochava.tracker.log.LogLevel;

import java.util.Locale;
import java.util.UUID;

/**
 * The one tracker of the process. {@link #startWithAppGuid} starts it once with the app GUID; the
 * device id it assigns is made on the first start on a device and kept in the tracker's own
 * preferences, so it stays the same across launches. Until the tracker has started the device id
 * is empty, as in the SDK.
 */
public final class Tracker {

    private static final String TAG = "KVA/Tracker";

    /** Name of the tracker's preferences file. */
    private static final String PREFS_NAME = "com.kochava.tracker";

    /** Key of the device id in the preferences. */
    private static final String KEY_DEVICE_ID = "device_id";

    private static final Tracker INSTANCE = new Tracker();

    private LogLevel logLevel = LogLevel.INFO;
    private String appGuid;
    private String deviceId;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the tracker. A blank GUID is refused (logged, nothing started); a second start while
     * started is ignored, as the SDK does.
     */
    public synchronized void startWithAppGuid(Context context, String appGuid) {
        if (context == null || appGuid == null || appGuid.trim().isEmpty()) {
            log(LogLevel.ERROR, "startWithAppGuid failed: an app GUID is required");
            return;
        }
        if (this.appGuid != null) {
            log(LogLevel.WARN, "startWithAppGuid ignored: the tracker is already started");
            return;
        }
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_DEVICE_ID, null);
        if (stored == null) {
            stored = "KA" + UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.US);
            prefs.edit().putString(KEY_DEVICE_ID, stored).apply();
        }
        this.appGuid = appGuid;
        this.deviceId = stored;
        log(LogLevel.INFO, "started with app GUID " + appGuid + ", device id " + stored);
    }

    /** The Kochava device id; "" while the tracker has not started. */
    public synchronized String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public synchronized void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel == null ? LogLevel.INFO : logLevel;
    }

    private void log(LogLevel level, String message) {
        if (level.priority >= logLevel.priority) {
            Log.println(level.priority, TAG, message);
        }
    }
}
