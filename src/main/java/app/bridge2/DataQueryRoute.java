/*
 * Answers the page with the init model currently held by InitManager, wrapped as a success.
 */
package app.bridge2;

import android.content.Context;

import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.call.InitManager;

/**
 * 数据查询
 */
public class DataQueryRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request,ResultCallback2 callback) {
        // The model is not checked, so the page receives whatever getInitModel returns at the
        // moment of the call.
        callback.onResult(Result.success(InitManager.getInstance().getInitModel()));
    }
}
