/*
 * Records an Intent on the calling BaseActivity through setResultExtras; its markUpdateType extra
 * names the update the page asks for. Other contexts do nothing, and the callback is never called.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;

import com.velronor.calories.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

/** 修改页面状态接口 */
public class MarkUpdateHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String type = ValueReader.getMapString(map, "type");
        // Falls back to reloadUrl when type is missing or empty, so the extra is never empty.
        if (TextUtils.isEmpty(type)) type = "reloadUrl";
        if (context instanceof BaseActivity) {
            Intent intent = new Intent();
            intent.putExtra("markUpdateType", type);
            ((BaseActivity) context).setResultExtras(intent);
        }
    }
}
