package app.bridge;

import android.app.Activity;
import android.content.Context;

import app.plugin.PluginInterface;
import app.plugin.ResultCallback2;

import java.io.Serializable;
import java.util.Map;

/** 关闭当前窗口接口 */
public class CloseWindowHandler implements PluginInterface {
    @Override
    public void handle(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
