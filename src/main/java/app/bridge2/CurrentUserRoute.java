/*
 * Answers a page's request for the signed-in user by returning the UserModel held in the shared
 * LoginSession, or a failure when no user is held.
 */
package app.bridge2;

import android.content.Context;

import com.obmenex.live.basebean.user.UserModel;
import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.call.LoginSession;
import app.common.EmptyChecks;

/**
 * 当前用户信息查询
 */
public class CurrentUserRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        UserModel userInfo = LoginSession.getInstance().getUser();
        // When the session holds no user, the page gets failure code "6001" with a short message
        // instead of data.
        if(EmptyChecks.isNotEmpty(userInfo)) {
            callback.onResult(Result.success(userInfo));
        }else {
            callback.onResult(Result.failStr("6001", "user info is null"));
        }
    }
}
