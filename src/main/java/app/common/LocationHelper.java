package app.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velronor.calories.R;
import com.velronor.calories.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * One location fix for a web page: the freshest last known location of an enabled provider (GPS,
 * network, passive), else the first update of the enabled providers, within {@link #TIMEOUT_MS}.
 * The callback is answered once, on the main thread; the caller must hold a location permission.
 */
public class LocationHelper {

    public static final String TAG = "LocationHelper";

    /** How long to wait for a fix when no last known location exists. */
    public static final long TIMEOUT_MS = 15000L;

    /**
     * Receives the fix, or an error code ("1001" permission refused, "1000" no fix) and message.
     */
    public interface Callback {
        void onLocation(double latitude, double longitude);

        void onError(String code, String message);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private LocationManager locationManager;
    private boolean finished;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    private final Runnable timeout = () -> fail("1000", getString(R.string.location_unavailable));

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looks for the fix; the answer goes to the callback.
     */
    public void start() {
        mainHandler.post(this::locate);
    }

    private void locate() {
        Context context = BaseApplication.getApplication();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            fail("1000", getString(R.string.location_service_disabled));
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(best);
                return;
            }
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper());
            }
            mainHandler.postDelayed(timeout, TIMEOUT_MS);
        } catch (SecurityException e) {
            fail("1001", getString(R.string.permission_please_enable));
        }
    }

    private void deliver(Location location) {
        if (finish()) {
            Logger2.logInfo(TAG, "-->location " + location.getLatitude() + "," + location.getLongitude());
            if (callback != null) {
                callback.onLocation(location.getLatitude(), location.getLongitude());
            }
        }
    }

    private void fail(String code, String message) {
        if (finish()) {
            Logger2.logWarning(TAG, "-->no location: " + code + " " + message);
            if (callback != null) {
                callback.onError(code, message);
            }
        }
    }

    /**
     * Marks the request answered and stops listening; false when it was answered already.
     */
    private boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        mainHandler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(updateListener);
        }
        return true;
    }

    private static String getString(int resId) {
        return BaseApplication.getApplication().getString(resId);
    }
}
