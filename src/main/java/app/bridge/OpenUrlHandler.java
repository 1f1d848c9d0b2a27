/*
 * Opens the url parameter through an ACTION_VIEW intent. Any throw along the way, such as no app
 * handling the URI, ends in a toast instead of a crash. The callback is never called.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;
import ui.ResourceUtils;

import java.io.Serializable;
import java.util.Map;

/** 打开浏览器 */
public class OpenUrlHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        try {
            String url = ValueReader.getMapString(map, "url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Throwable t) {
            ResourceUtils.showToast("browser not found");
        }
    }
}
