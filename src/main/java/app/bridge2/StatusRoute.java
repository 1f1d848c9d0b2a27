/*
 * Stores the integer "status" supplied by the page as the auth status in the shared LoginSession.
 * Nothing is returned to the page.
 */
package app.bridge2;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.call.LoginSession;
import app.common.ValueReader;

/**
 * 更新用户状态
 */
public class StatusRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        // The value is handed to LoginSession without a range check.
        int status = ValueReader.getMapInt(request, "status");
        LoginSession.getInstance().setAuthStatus(status);
    }
}
