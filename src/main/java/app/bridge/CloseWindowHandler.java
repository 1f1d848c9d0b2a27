/*
 * Closes the calling screen when the context is an Activity; any other context is left alone, and
 * the callback is never called.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import java.io.Serializable;
import java.util.Map;

/** 关闭当前窗口接口 */
public class CloseWindowHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
