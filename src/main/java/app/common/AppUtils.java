package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.velronor.calories.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * App-level services and facts: system services, the shared video cache proxy, package
 * information (version, meta-data), and whether Google Play services are installed.
 */
public final class AppUtils {

    /** Package of Google Play services. */
    public static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private static HttpProxyCacheServer proxy;

    private AppUtils() {
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static Vibrator getVibrator() {
        return (Vibrator) BaseApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** The one video cache proxy of the app, made on first use. */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    /** A string resource of the application. */
    /** The text of a string resource, or the trimmed content of a raw resource. */
    public static String getString(int resId) {
        Resources resources = BaseApplication.getApplication().getResources();
        if (!"raw".equals(resources.getResourceTypeName(resId))) {
            return resources.getString(resId);
        }
        try (InputStream in = resources.openRawResource(resId)) {
            return new String(StreamUtils.readFully(in), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw new Resources.NotFoundException("Unreadable raw resource " + resId);
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The installed version code; 0 when the package can't be read. */
    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? PackageInfoCompat.getLongVersionCode(info) : 0;
    }

    /** The installed version name; "" when the package can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A manifest &lt;meta-data&gt; value of the application as text; null when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** true when Google Play services are installed and enabled on the device. */
    public static boolean isPlayServicesAvailable() {
        try {
            ApplicationInfo info = BaseApplication.getApplication().getPackageManager()
                    .getApplicationInfo(PLAY_SERVICES_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Same as {@link ActivityUtils#isContextAlive(Context)}. */
    public static boolean isActivityAlive(Context context) {
        return ActivityUtils.isContextAlive(context);
    }

    /** Same as {@link ActivityUtils#isContextAlive(Context)}. */
    public static boolean isActivityValid(Activity activity) {
        return ActivityUtils.isContextAlive(activity);
    }
}
