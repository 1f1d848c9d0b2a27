/*
 * Opens HostUserActivity for the "userId" sent by the page and returns without calling the
 * callback.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;

import com.obmenex.live.workshop.hotcenter.HostUserActivity;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.common.ValueReader;

public class HostUserRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        String userId = ValueReader.getMapString(request, "userId");
        Intent intent = new Intent(context, HostUserActivity.class);
        // The id goes into the Intent extra named "userId" without any check.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
