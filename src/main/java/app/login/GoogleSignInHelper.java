/*
 * Wraps Google Sign-In for one Activity. The constructor builds a GoogleSignInClient that requests
 * email, id, profile and an ID token for a server client id, taken from the init config when one
 * is present. startSignIn launches the sign-in screen with request code 100. The Activity must
 * pass the returned Intent to handleSignInResult, which reports the account, or the ApiException
 * status code, through SignInCallback.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import app.call.InitManager;
import app.common.EmptyChecks;
import app.common.Logger2;

public class GoogleSignInHelper {

    public static final String TAG = "fwiu";

    public interface SignInCallback {
        void onSuccess(GoogleSignInAccount account);
        void onFailed(int statusCode);
    }

    public Activity activity;

    public GoogleSignInClient client;

    public SignInCallback callback;

    public GoogleSignInHelper(Activity activity) {
        this.activity = activity;
        // This value is used only when the init model is empty; otherwise the configured id
        // replaces it, with no check that the configured id is non-empty.
        String serverClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";
        if(!EmptyChecks.isEmpty(InitManager.getInstance().getInitModel())){
            serverClientId = InitManager.getInstance().getInitModel().getInitConfigInit().getGoogleServerClientIdForAndInitConfig();
        }
        Logger2.logWarning(TAG,"-->serverClientId="+serverClientId);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(serverClientId)
                .requestProfile()
                .build();

        client = GoogleSignIn.getClient(activity, gso);
    }

    public void startSignIn() {
        Intent intent = client.getSignInIntent();
        // The request code is fixed at 100, so the Activity's result handler should match it
        // before calling handleSignInResult.
        activity.startActivityForResult(intent,100);
    }

    public void signOut(){
        if(client != null){
            client.signOut();
        }
    }


    public void setCallback(SignInCallback callback){
        this.callback = callback;
    }

    public void handleSignInResult(Intent data){
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException on failure, so success and failure are split between
            // the try and the catch; with no callback set, a failure is only logged.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if(callback != null)
                callback.onSuccess(account);
        } catch (ApiException e ) {
            e.printStackTrace();
            if(callback != null)
                callback.onFailed(e.getStatus().getStatusCode());
            Logger2.logIfEnabled(TAG,"-->Google login error："+e.getStatus()+"，msg："+e.getMessage());
        }
    }

}
