package sdk;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.netease.nimlib.sdk.NIMClient;
import com.obmenex.live.R;
import com.obmenex.live.basebean.init.InitConfigModel;
import com.obmenex.live.basebean.init.InitModel;

import app.call.InitManager;
import app.common.Logger2;
import app.common.StringUtils;
import app.rtc.RtmManager;

/**
 * Starts what the app's SDKs need before the first screen: the IM client (NetEase NIM), the
 * real-time messaging client (Agora RTM, once the server's init configuration names its app id),
 * the Facebook sign-in library's client token and app id, and Firebase for the push token.
 * Called once from the application's onCreate, before any request is made.
 */
public final class SdkInitializer {

    public static final String TAG = "SdkInitializer";

    private static boolean initialized;

    private SdkInitializer() {
    }

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        initIm(application);
        initSignIn(application);
        initPush(application);
        initRtm(application);
    }

    /** The IM client; the user signs in to it once the app's login is known (main screen). */
    private static void initIm(Application application) {
        NIMClient.init(application, null, null);
    }

    /**
     * The Facebook library is initialised when a login screen asks for it (FacebookLogin), with
     * the app id from the init configuration; the client token and an app id already known from
     * an earlier launch are set here, so the library can start whenever it is asked.
     */
    private static void initSignIn(Application application) {
        FacebookSdk.setClientToken(application.getString(R.string.facebook_client_token));
        InitConfigModel config = cachedInitConfig();
        if (config != null && StringUtils.isNotEmpty(config.getFbAppIdForAndInitConfig())) {
            FacebookSdk.setApplicationId(config.getFbAppIdForAndInitConfig());
        }
    }

    /** Firebase, which the push token request needs; without its options it stays off. */
    private static void initPush(Application application) {
        if (FirebaseApp.initializeApp(application) == null) {
            Logger2.logWarning(TAG, "-->Firebase options missing, push is off");
        }
    }

    /**
     * The RTM client needs the Agora app id of the init configuration: with a configuration from
     * an earlier launch it is created now, else the main screen creates it after the splash has
     * fetched the configuration.
     */
    private static void initRtm(Application application) {
        InitConfigModel config = cachedInitConfig();
        if (config == null || StringUtils.isEmpty(config.getAgoraAppIdInitConfig())) {
            return;
        }
        try {
            RtmManager.getInstance().init(application);
        } catch (RuntimeException e) {
            Logger2.logError(TAG, "-->RTM init failed: " + e.getMessage());
        }
    }

    private static InitConfigModel cachedInitConfig() {
        InitModel initModel = InitManager.getInstance().getInitModel();
        return initModel == null ? null : initModel.getInitConfigInit();
    }
}
