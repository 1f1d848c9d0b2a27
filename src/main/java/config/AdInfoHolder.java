package config;

import java.util.Locale;

/**
 * The app's global session and device facts, read by the request interceptor, the web pages
 * and the analytics calls: app version, device, locale, user state, the login token sent with
 * every request ({@link #token}) and the push token ({@link #fcmToken}), kept apart.
 */
public final class AdInfoHolder {

    /** Marks that no language was picked. */
    public static final String NO_SELECTION = "";

    private AdInfoHolder() {
    }

    // ---- app ----
    public static String versionCode;
    public static String versionName;
    public static String packageName;
    /** Distribution channel, from the manifest meta-data CHANNEL_VALUE. */
    public static String channel;
    public static String apiVersion;
    public static String appId;
    public static String productId;
    public static String terminal;
    public static String reqOrigin;
    /** Version of the web content the init configuration names. */
    public static String version;
    public static String h5VersionInitConfig;
    public static String appProductLogoInitConfig;
    /** Url of the ad page shown in the web fragment. */
    public static String url;
    /** Parameter of the copy-writing (call tip texts) request. */
    public static String copyWritingParam;

    // ---- device ----
    public static String deviceId;
    public static String udid;
    public static String deviceType;
    public static String brand;
    public static String model;
    public static String deviceModel;
    public static String osVersion;

    // ---- locale ----
    public static String countryCode;
    public static String country;
    public static String language;
    public static String sysLanguage;
    public static String acceptLanguage;
    /** The app's language as shown in settings: the chosen tag, else the system language. */
    public static String defaultLanguage = Locale.getDefault().getLanguage();

    // ---- user ----
    public static String userId;
    /** The login token, sent as a header with every request. */
    public static String token;
    /** First-charge / VIP state of the user. */
    public static int userStatus;
    /** 0: normal user, 1: VIP. */
    public static int vipStatus;

    // ---- push and attribution ----
    /** The Firebase Cloud Messaging push token. */
    public static String fcmToken;
    public static String kochavaId;
    public static String adId;
    public static String afId;
    public static String appsFlyerId;
}
