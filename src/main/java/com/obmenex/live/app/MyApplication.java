package com.obmenex.live.app;

import config.AdInfoHolder;
import config.AppBuildConfig;

import com.obmenex.live.R;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.KeyModel;
import com.velronor.calories.model.NullResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.api2.ApiService;
import app.bridge.ChangePageHandler;
import app.bridge.CloseWindowHandler;
import app.bridge.LocationHandler;
import app.bridge.MarkUpdateHandler;
import app.bridge.ModelActionHandler;
import app.bridge.OpenUrlHandler;
import app.bridge.PermissionRequestHandler;
import app.bridge.RefreshHandler;
import app.bridge.SetTitleHandler;
import app.bridge.StorageGetHandler;
import app.bridge.StorageSetHandler;
import app.bridge.TrackEventHandler;
import app.bridge2.CurrentUserRoute;
import app.bridge2.DataQueryRoute;
import app.bridge2.GoogleOrderRoute;
import app.bridge2.GooglePayRoute;
import app.bridge2.GoogleSkuListRoute;
import app.bridge2.HostUserRoute;
import app.bridge2.MediaPickPlugin;
import app.bridge2.ImTabRoute;
import app.bridge2.MainRoute;
import app.bridge2.MatchRoute;
import app.bridge2.MatchTabRoute;
import app.bridge2.MyTabRoute;
import app.bridge2.PcodeRoute;
import app.bridge2.PrivateChatRoute;
import app.bridge2.SquareTabRoute;
import app.bridge2.StatusRoute;
import app.bridge2.UserProfileRoute;
import app.call.LoginSession;
import app.common.AppUtils;
import app.common.Logger2;
import app.install.referrer.InstallReferrerHelper;
import app.remote.RemoteRepository;

import network.ApiClient;
import network.BaseObserver;
import network.NetworkConfig;
import network.RxUtils;

import route.RouteUtils;
import com.kochava.tracker.log.LogLevel;
import io.reactivex.plugins.RxJavaPlugins;
import sdk.SdkInitializer;
import manager.NetworkHelper;
import tracker.TrackerSdk;

/**
 * Application entry point. onCreate runs the startup steps in a fixed order, and later steps read
 * state the earlier ones set.
 */
public class MyApplication extends BaseApplication {
    public static final String TAG = MyApplication.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Must run before any request is sealed: the request interceptor encrypts each request key
     * with NetworkConfig.rsaPublicKey and opens the answers with NetworkConfig.rsaPrivateKey. Both
     * are plain static fields, so readers see whatever was last assigned.
     */
    public final void initResourceStrings() {
        // Initialize the RSA keys of the sealed requests from raw resources
        NetworkConfig.rsaPublicKey = AppUtils.getString(R.raw.rsa_public_key);
        NetworkConfig.rsaPrivateKey = AppUtils.getString(R.raw.rsa_private_key);
    }

    /**
     * Binds each path string to one route instance on the shared router. Page paths use
     * addExternal or addInternal, and callback paths use addCallback.
     */
    public final void registerRoutes() {
        // Register the external, internal and callback routes
        RouteUtils.router
                .addExternal("/home", new MainRoute())
                .addExternal("/match", new MatchTabRoute())
                .addExternal("/square", new SquareTabRoute())
                .addExternal("/im", new ImTabRoute())
                .addExternal("/chat", new PrivateChatRoute())
                .addExternal("/my", new MyTabRoute())
                .addExternal("/providerHome", new HostUserRoute())
                .addExternal("/userHome", new UserProfileRoute())
                .addInternal("/goNative", new MatchRoute())
                .addExternal("/setMatchStatus", new StatusRoute())
                .addCallback("/chooseAndUpload", new MediaPickPlugin())
                .addCallback("/getGoodsList", new GoogleSkuListRoute())
                .addCallback("/getSkus", new GoogleOrderRoute())
                .addCallback("/pay", new GooglePayRoute())
                .addCallback("/closeNative", new PcodeRoute())
                .addCallback("/getUserInfo", new CurrentUserRoute())
                .addCallback("/getInitData", new DataQueryRoute())
                // The page handlers: those that answer the page themselves are callbacks; those
                // that only act are internal, answered success by the router once they ran (and,
                // unlike external routes, not opened by a plain web link).
                .addInternal("/changePage", new ChangePageHandler())
                .addInternal("/closeWindow", new CloseWindowHandler())
                .addCallback("/location", new LocationHandler())
                .addInternal("/markUpdate", new MarkUpdateHandler())
                .addInternal("/modelAction", new ModelActionHandler())
                .addInternal("/openUrl", new OpenUrlHandler())
                .addCallback("/permissionRequest", new PermissionRequestHandler())
                .addInternal("/refresh", new RefreshHandler())
                .addInternal("/setTitle", new SetTitleHandler())
                .addCallback("/storageGet", new StorageGetHandler())
                .addInternal("/storageSet", new StorageSetHandler())
                .addInternal("/trackEvent", new TrackEventHandler());
    }

    @Override
    public void onCreate() {
        // Called first so BaseApplication finishes its own setup before the steps below run.
        super.onCreate();

        SdkInitializer.init(this);

        NetworkHelper.getManager().init(this);

        // Load configuration values from resources
        initResourceStrings();

        // The session is loaded at startup so later isLoggedIn checks, such as the one in
        // submitThirdInfo, see the stored state.
        LoginSession.getInstance().loadSession();

        registerRoutes();

        new InstallReferrerHelper(getApplicationContext());

        requestFcmToken();

        initImSdk();

        // Installed last, so an Rx error raised during the earlier startup steps does not reach
        // this handler.
        initRxErrorHandler();
    }

    public final void initRxErrorHandler() {
        // Errors that reach this handler are only printed. Nothing here rethrows them.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    /**
     * Initializes the tracker SDK and caches its id in AdInfoHolder, where submitThirdInfo picks
     * it up.
     */
    public final void initImSdk() {
        // Init Kochava with app key
        TrackerSdk.getInstance().init(getApplicationContext(), AppBuildConfig.appKey);
        // Read right after init, so AdInfoHolder holds whatever id the SDK reports at this moment.
        AdInfoHolder.kochavaId = TrackerSdk.getInstance().getKochavaId();

        // Enable logs only in debug builds
        if (AppBuildConfig.debugMode) {
            TrackerSdk.getInstance().setLogLevel(LogLevel.DEBUG);
        } else {
            TrackerSdk.getInstance().setLogLevel(LogLevel.NONE);
        }
    }

    /**
     * Without Play services, or without a Firebase app (SdkInitializer starts it when its options
     * are present), this returns silently, and AdInfoHolder.fcmToken is never set by this path.
     */
    public final void requestFcmToken() {
        // Check Google Play services availability
        if (!AppUtils.isPlayServicesAvailable()) return;
        // FirebaseMessaging.getInstance() throws when no Firebase app was initialised.
        if (FirebaseApp.getApps(this).isEmpty()) return;
        // Get FCM registration token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleFcmToken(task));
    }

    /**
     * On failure this only logs a warning. Any token already in AdInfoHolder is kept.
     */
    public static void handleFcmToken(Task<String> task) {
        if (!task.isSuccessful()) {
            Logger2.logWarning(TAG, "-->FCM registration token failed");
            return;
        }
        // Store the token for later use
        AdInfoHolder.fcmToken = task.getResult();
    }

    /**
     * Does nothing unless a user is logged in. It sends the current AdInfoHolder values, and the
     * FCM token arrives asynchronously, so it may not be set yet.
     */
    public static void submitThirdInfo() {
        if (!LoginSession.getInstance().isLoggedIn()) return;
        // Build KeyModel from stored ad/analytics info
        KeyModel keyModel = KeyModel.builder()
                .adid(AdInfoHolder.adId)
                .firebaseToken(AdInfoHolder.fcmToken)
                .kochavaId(AdInfoHolder.kochavaId)
                .afID(AdInfoHolder.afId)
                .build();
        // The result is only logged. A failed submit is not retried here.
        RemoteRepository.getInstance(ApiClient.getInstance().create(ApiService.class))
                .submitKey(keyModel)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(TAG, "-->submitThirdInfo onFailure, errorCode:" + errorCode + ", errorMsg:" + errorMsg);
                    }

                    @Override
                    public void onSuccess(NullResult value) {
                        Logger2.logWarning(TAG, "-->submitThirdInfo onSuccess");
                    }
                });
    }
}
