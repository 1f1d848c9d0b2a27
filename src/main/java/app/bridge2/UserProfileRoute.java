/*
 * Opens UserActivity for the request's "userId", carried in the Intent extra of the same name. No
 * answer is sent to the page.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;

import com.obmenex.live.workshop.hotcenter.UserActivity;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.common.ValueReader;

/**
 * 打开用户详情页面
 */
public class UserProfileRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        String userId = ValueReader.getMapString(request, "userId");
        Intent intent = new Intent(context, UserActivity.class);
        // HostUserRoute uses the same "userId" extra but opens HostUserActivity instead.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
