package tracker;

import android.content.Context;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.log.LogLevel;

/**
 * The app's attribution tracker: starts the Kochava tracker with the app's GUID and hands out the
 * Kochava device id, which the app reports to its server (submitThirdInfo).
 */
public final class TrackerSdk {

    private static final TrackerSdk INSTANCE = new TrackerSdk();

    private TrackerSdk() {
    }

    public static TrackerSdk getInstance() {
        return INSTANCE;
    }

    /** Starts the tracker for the application; a blank GUID leaves it stopped. */
    public void init(Context context, String appGuid) {
        Tracker.getInstance().startWithAppGuid(context.getApplicationContext(), appGuid);
    }

    /** The Kochava device id; "" while the tracker is not started. */
    public String getKochavaId() {
        return Tracker.getInstance().getDeviceId();
    }

    public void setLogLevel(LogLevel logLevel) {
        Tracker.getInstance().setLogLevel(logLevel);
    }
}
