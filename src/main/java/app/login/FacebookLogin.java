/*
 * Wraps the Facebook SDK login flow. The constructor sets the app id from the init config,
 * initializes the SDK with a new CallbackManager, and registers a login callback on the shared
 * LoginManager. login() starts the permission request, and the SDK delivers the outcome to that
 * callback. On success it fires an asynchronous Graph "me" request and turns the JSON into a
 * FacebookUserModel for LoginCallback.onSuccess2; cancel and errors go to LoginCallback.onError as
 * 80001 and 80002. The callback field is read only when a result arrives, so setCallback must run
 * before that.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import config.AppBuildConfig;

import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.user.FacebookUserModel;
import com.velronor.calories.base.BaseApplication;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import app.call.InitManager;
import app.common.Logger2;
import app.common.StringUtils;

import org.json.JSONObject;

public class FacebookLogin {
    public static final String TAG = "qpgd";

    /**
     * Read permissions passed by login() as a list, in this order.
     */
    public static final String[] PERMISSIONS = new String[]{
            "email",
            "public_profile",
            "user_friends",
    };

    /**
     * Created in initSdk and handed to the SDK in registerCallback, so initSdk must run first, as
     * the constructor does; the SDK routes login results through a CallbackManager.
     */
    public CallbackManager callbackManager;
    /**
     * Set only by login(); the other methods call LoginManager.getInstance() directly.
     */
    public LoginManager loginManager;
    /**
     * Can be null; each result path checks it first, so results that arrive with no callback set
     * are only logged or dropped.
     */
    public LoginCallback callback;

    /**
     * onSuccess2 gets the login result plus a profile model that is null when the Graph response
     * has no JSON or parsing throws; onError gets 80001 with an empty message on cancel, or 80002
     * with the exception message.
     */
    public interface LoginCallback {
        void onSuccess2(LoginResult loginResult, FacebookUserModel facebookUserModel);

        void onError(int code, String message);
    }

    // Initialize the SDK and register the login callback
    public FacebookLogin(Context context) {
        // The app id is applied before sdkInitialize, and callbackManager must exist before
        // registerCallback uses it, so these three calls keep this order.
        configureAppId();
        initSdk();
        registerCallback();
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    //Set return callback
    public void registerCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null result is ignored, so neither onSuccess2 nor onError fires in that case.
                if (loginResult != null) {
                    requestProfile(loginResult);
                }
            }

            @Override
            public void onCancel() {
                Logger2.logWarning(TAG, "-->Facebook onCancel");
                if (callback != null) {
                    callback.onError(80001, "");
                }
            }

            @Override
            public void onError(@NonNull FacebookException error) {
                Logger2.logWarning(TAG, "-->Facebook onError：" + error.getMessage());
                // For a FacebookAuthorizationException with a current access token, it makes the
                // same logOut() call as logOut before reporting 80002.
                if (error instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
                if (callback != null) {
                    callback.onError(80002, error.getMessage());
                }
            }
        });
    }

    // Request the user's profile
    public void requestProfile(LoginResult loginResult) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, name, gender, picture");
        // The lambda captures loginResult so the original login result reaches onSuccess2 together
        // with the parsed profile.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> handleProfileResponse(loginResult, object, response));
        request.setParameters(parameters);
        // executeAsync returns at once; handleProfileResponse runs later, when the Graph response
        // arrives.
        request.executeAsync();
    }

    // Handle the profile response
    private void handleProfileResponse(LoginResult loginResult, JSONObject object, GraphResponse response) {
        try {
            if (callback == null) return;
            // A missing JSON object is still reported as a successful login, with a null profile.
            if (object == null) {
                callback.onSuccess2(loginResult, null);
                return;
            }
            String name = object.optString("name");
            String gender = object.optString("gender");
            // picture stays "" unless the nested picture.data.url path exists; optString gives ""
            // for a missing name or gender.
            String picture = "";
            JSONObject pictureObj = object.optJSONObject("picture");
            if (pictureObj != null) {
                JSONObject data = pictureObj.optJSONObject("data");
                if (data != null) {
                    picture = data.optString("url");
                }
            }

            FacebookUserModel facebookUserModel = new FacebookUserModel();
            facebookUserModel.setNameFacebookUser(name);
            facebookUserModel.setGenderFacebookUser(gender);
            facebookUserModel.setPictureFacebookUser(picture);
            callback.onSuccess2(loginResult, facebookUserModel);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logIfEnabled(TAG, "-->");
            callback.onSuccess2(loginResult, null);
        }
    }

    // Start login
    public void login(Activity activity) {
        loginManager = LoginManager.getInstance();

        loginManager.setLoginBehavior(loginManager.getLoginBehavior());
        loginManager.setDefaultAudience(loginManager.getDefaultAudience());
        loginManager.logInWithReadPermissions(activity, Arrays.asList(PERMISSIONS));
    }

    // Initialize the SDK
    public void initSdk() {
        FacebookSdk.sdkInitialize(BaseApplication.getApplication());
        // Debug builds turn on SDK debug logging, including access tokens in logs.
        if (AppBuildConfig.DEBUG) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        }
        Logger2.logWarning(TAG, "-->Facebook init");
        // Create a callback manager
        callbackManager = CallbackManager.Factory.create();
    }

    // Set the app id from the init config
    public void configureAppId() {
        InitModel initModel = InitManager.getInstance().getInitModel();
        // With no init model, the SDK keeps whatever application id it already had.
        if (initModel == null) return;

        // Only a non-empty id replaces the SDK's application id; the log line below prints the
        // configured value even when it is empty.
        if (!StringUtils.isEmpty(initModel.getInitConfigInit().getFbAppIdForAndInitConfig())) {
            FacebookSdk.setApplicationId(initModel.getInitConfigInit().getFbAppIdForAndInitConfig());
        }
        Logger2.logWarning(TAG, "-->Facebook AppID："+initModel.getInitConfigInit().getFbAppIdForAndInitConfig());
    }

    // Log out
    public void logOut() {
        // Calls logOut() only when there is a current access token.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    public static String getTag() {
        return TAG;
    }

}
