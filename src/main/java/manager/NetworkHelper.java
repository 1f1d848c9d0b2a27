package manager;

import android.app.Application;

import com.obmenex.live.app.MyApplication;

import app.call.LoginSession;
import app.common.StringUtils;
import common.LocaleHelper;
import config.AdInfoHolder;

/**
 * Network setup of the app. {@link #init} fills the request facts the network layer sends with
 * every call (the request interceptor reads them once, when the client is first built, so this
 * runs before any request); {@link #onLoggedIn} runs after each stored login and reports the
 * device's push and attribution ids for the new session.
 */
public final class NetworkHelper {

    /** Device type and terminal sent with every request. */
    public static final String TERMINAL = "android";

    /** Version of the server API the app speaks. */
    public static final String API_VERSION = "1";

    /** Origin of the requests: the native app (the web pages send their own). */
    public static final String REQUEST_ORIGIN = "app";

    private static final NetworkHelper INSTANCE = new NetworkHelper();

    private boolean initialized;

    private NetworkHelper() {
    }

    public static NetworkHelper getManager() {
        return INSTANCE;
    }

    /**
     * Fills the request facts BaseApplication left unset (a value already set is kept). Later
     * calls do nothing.
     */
    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        AdInfoHolder.udid = firstNonEmpty(AdInfoHolder.udid, AdInfoHolder.deviceId);
        AdInfoHolder.model = firstNonEmpty(AdInfoHolder.model, AdInfoHolder.deviceModel);
        AdInfoHolder.deviceType = firstNonEmpty(AdInfoHolder.deviceType, TERMINAL);
        AdInfoHolder.terminal = firstNonEmpty(AdInfoHolder.terminal, TERMINAL);
        AdInfoHolder.appId = firstNonEmpty(AdInfoHolder.appId, application.getPackageName());
        AdInfoHolder.productId = firstNonEmpty(AdInfoHolder.productId, application.getPackageName());
        AdInfoHolder.apiVersion = firstNonEmpty(AdInfoHolder.apiVersion, API_VERSION);
        AdInfoHolder.country = firstNonEmpty(AdInfoHolder.country, AdInfoHolder.countryCode);
        AdInfoHolder.sysLanguage = firstNonEmpty(AdInfoHolder.sysLanguage, AdInfoHolder.language);
        // The texts the server sends follow the language chosen in the app, else the system one.
        AdInfoHolder.acceptLanguage = firstNonEmpty(AdInfoHolder.acceptLanguage,
                firstNonEmpty(LocaleHelper.getLanguage(), AdInfoHolder.language));
        AdInfoHolder.reqOrigin = firstNonEmpty(AdInfoHolder.reqOrigin, REQUEST_ORIGIN);
        AdInfoHolder.appsFlyerId = firstNonEmpty(AdInfoHolder.appsFlyerId, AdInfoHolder.afId);
        AdInfoHolder.channel = firstNonEmpty(AdInfoHolder.channel, "");
    }

    /**
     * Runs after a login was stored: the user id is kept for the request facts and the device's
     * ids (push token, attribution ids) are sent for the new session.
     */
    public void onLoggedIn() {
        String userId = LoginSession.getInstance().getLogin().getUserIdLogin();
        if (StringUtils.isNotEmpty(userId)) {
            AdInfoHolder.userId = userId;
        }
        MyApplication.submitThirdInfo();
    }

    private static String firstNonEmpty(String value, String fallback) {
        return StringUtils.isNotEmpty(value) ? value : fallback;
    }
}
