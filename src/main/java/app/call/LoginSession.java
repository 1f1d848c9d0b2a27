/*
 * Keeps the app's single session in memory: the login record with its token, the user profile, a
 * logged-in flag and a few status values, with each model mirrored as JSON in CacheStore.
 * getLogin, getUser and getToken fill a null field from the cache on first use, while saveLogin,
 * saveUser and updateProfile write memory and cache together. Several setters also copy values
 * into AdInfoHolder's static fields. loadSession sets the logged-in flag from the cached login,
 * and logout2 clears memory, cache and those fields before signing out of the messaging, RTM, RTC,
 * Google and Facebook services.
 */
package app.call;

import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.UserModel;
import com.velronor.calories.base.BaseApplication;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import cache.CacheManager;
import cache.CacheStore;
import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.Logger2;
import app.common.StringUtils;
import config.AdInfoHolder;
import manager.NetworkHelper;
import app.rtc.RtcManager;
import app.rtc.RtmManager;

public class LoginSession {
    public static final String TAG = "rls";

    public static LoginSession instance;
    /**
     * Created lazily on first call without locking; callers share this one instance.
     */
    public static LoginSession getInstance(){
        if(instance==null){
            instance =new LoginSession();
        }
        return instance;
    }

    /**
     * Changed only by loadSession, saveLogin and logout2; a getter loading login from the cache
     * leaves it untouched.
     */
    public boolean loggedIn;
    public LoginModel login;
    public UserModel user;
    public int state;

    public int authStatus =0;
    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
    public int getAuthStatus() {
        return authStatus;
    }
    public boolean isVerified() {
        return authStatus == 1;
    }


    /**
     * These create an empty model without reading the cache, so setters always have an object to
     * write to.
     */
    public final void ensureLogin() {
        if (login == null) {
            login = new LoginModel();
        }
    }

    public final void ensureUser() {
        if (user == null) {
            user = new UserModel();
        }
    }

    /**
     * Returns null when neither memory nor cache holds a login, where getLogin would hand back an
     * empty model; a login found in the cache stays in memory for later calls.
     */
    public String getToken() {
        if (login == null) {
            login = JsonUtils.fromJson(CacheStore.get(CacheManager.loginKey()), LoginModel.class);
            if (login == null) {
                return null;
            }
        }
        return login.getTokenLogin();
    }

    /**
     * Reads only the in-memory user, so this is false until getUser or saveUser has loaded one,
     * even if the cached user has status 1.
     */
    public boolean isFirstCharged(){
        if (user == null){
            return false;
        }
        return user.getUserFirstChargeStatusUser() ==1;
    }

    /**
     * 设置当前用户第一次充值状态
     */
    public void setFirstChargeStatus(int firstChargeStatus) {
        // Changes only the in-memory user, creating an empty one if needed; the cache keeps the
        // old value until saveUser or updateProfile writes it.
        ensureUser();
        user.setUserFirstChargeStatusUser(firstChargeStatus);
        AdInfoHolder.userStatus = firstChargeStatus;
    }


    public boolean isVip(){
        if (user == null){
            return false;
        }
        return user.getVipStatusUser() ==1;
    }

    /**
     * 设置当前用户Vip状态：0: 普通用户，1：VIP用户
     */
    public void setVipStatus(int vipStatus) {
        // Not written to the cache here; only saveUser or updateProfile persists it.
        ensureUser();
        user.setVipStatusUser(vipStatus);
        AdInfoHolder.vipStatus = vipStatus;

    }

    public void setLanguage(String languageUser) {
        ensureUser();
        user.setLanguageUser(languageUser);
    }



    /**
     * The task's result is not checked, so a failed sign-out is logged the same as a successful
     * one.
     */
    public static void onGoogleSignOut(Task<Void> task) {
        // After request completes
        Logger2.logWarning(TAG, "-->Google signOut");
    }

    public final void signOutGoogle() {
        // Skipped when no init model is present; otherwise the options take the server client id
        // from the init config, with a fixed fallback when it is null, and sign-out runs
        // asynchronously.
        if (EmptyChecks.isNotEmpty(InitManager.getInstance().getInitModel())) {
            String googleServerClientId = InitManager.getInstance().getInitModel().getInitConfigInit().getGoogleServerClientIdForAndInitConfig();
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().requestId()
                    .requestIdToken(googleServerClientId ==null?"YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com": googleServerClientId)
                    .requestProfile().build();
            GoogleSignInClient gsc =
                    GoogleSignIn.getClient(BaseApplication.getApplication(), gso);
            gsc.signOut().addOnCompleteListener(task -> onGoogleSignOut(task));
        }
    }

    public final void signOutFacebook() {
        // Reading the current token throws while the Facebook SDK is not initialised.
        if (!FacebookSdk.isInitialized()) {
            return;
        }

        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
            Logger2.logWarning(TAG, "-->FaceBook signOut");
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Reads the cache only while the field is null; if that yields null an empty LoginModel is
     * kept, so this never returns null and a later getToken reads the empty model's token instead
     * of null.
     */
    public LoginModel getLogin() {
        if (login == null) {
            login = JsonUtils.fromJson(CacheStore.get(CacheManager.loginKey()), LoginModel.class);
            ensureLogin();
        }
        return login;
    }


    public int getState(){
        return state;
    }

    public void setState(int state){
        this.state = state;
    }

    public UserModel getUser() {
        if (user == null) {
            user = JsonUtils.fromJson(CacheStore.get(CacheManager.userKey()), UserModel.class);
            ensureUser();
        }
        return user;
    }

    /**
     * Example: cached JSON whose token is empty still parses into login but leaves loggedIn false;
     * empty cached JSON leaves login as it was.
     */
    public void loadSession() {
        String loginJson = CacheStore.get(CacheManager.loginKey());
        if (StringUtils.isEmpty(loginJson)) {
            loggedIn = false;
        } else {
            login = JsonUtils.fromJson(loginJson, LoginModel.class);
            if (login != null && StringUtils.isNotEmpty(login.getTokenLogin())) {
                loggedIn = true;
            } else {
                loggedIn = false;
            }
        }

        // Mirrors whatever getToken finds, which is null when no login is in memory or cache.
        AdInfoHolder.token = getToken();
    }

    /**
     * Needs a non-null login, since its token is read; the flag and token are set and the network
     * manager notified before the cache write.
     */
    public void saveLogin(LoginModel login) {
        this.login = login;
        loggedIn = true;
        AdInfoHolder.token = login.getTokenLogin();
        NetworkHelper.getManager().onLoggedIn();
        CacheStore.put(CacheManager.loginKey().withValue(JsonUtils.toJson(login)));
    }

    public void saveUser(UserModel user) {
        this.user = user;
        // Needs a non-null user; only the first-charge status is mirrored here, not the VIP
        // status.
        AdInfoHolder.userStatus = user.getUserFirstChargeStatusUser();
        CacheStore.put(CacheManager.userKey().withValue(JsonUtils.toJson(user)));
    }

    public void updateProfile(String newFace, String newNickName, String languageUser) {
        // Does nothing when no user is in memory; it does not load one from the cache first.
        if (user == null) {
            return;
        }
        user.setFaceUser(newFace);
        user.setNickNameUser(newNickName);
        user.setLanguageUser(languageUser);

        CacheStore.put(CacheManager.userKey().withValue(JsonUtils.toJson(user)));
    }

    /**
     * Clears the in-memory session and the cached login, user and permission keys, then signs out of the
     * IM, RTM and RTC services and the third-party accounts.
     */
    public void logout2() {
        loggedIn = false;
        login = null;
        user = null;
        AdInfoHolder.token = "";
        AdInfoHolder.userStatus = 0;


        // Writing null clears each entry; with the permission keys cleared,
        // PermissionHelper.isChanged sees no stored value and treats the next switch as a change.
        CacheStore.put(CacheManager.loginKey().withValue(null));
        CacheStore.put(CacheManager.userKey().withValue(null));
        CacheStore.put(CacheManager.forKey("P_CAMERA").withValue(null));
        CacheStore.put(CacheManager.forKey("P_RECORD").withValue(null));
        CacheStore.put(CacheManager.forKey("P_STORAGE").withValue(null));
        CacheStore.put(CacheManager.forKey("P_CAMERA").withValue(null));
        CacheStore.put(CacheManager.forKey("P_GPS").withValue(null));
        CacheStore.put(CacheManager.forKey("P_NOTIFICATIONS").withValue(null));
        CacheStore.put(CacheManager.forKey("P_MEDIA_IMAGES").withValue(null));
        CacheStore.put(CacheManager.forKey("P_MEDIA_VIDEO").withValue(null));

        NIMClient.getService(AuthService.class).logout();
        RtmManager.getInstance().logout(null);
        RtcManager.getInstance().leaveRoom();

        // Sign out of the third-party accounts as well
        signOutGoogle();
        signOutFacebook();
    }

}
