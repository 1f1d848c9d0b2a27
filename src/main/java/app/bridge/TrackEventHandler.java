/*
 * Forwards a page's tracking request to Analytics.
 */
package app.bridge;

import android.content.Context;
import android.text.TextUtils;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;
import analytics.Analytics;

import java.io.Serializable;
import java.util.Map;

/** 埋点接口 */
public class TrackEventHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String eventId = ValueReader.getMapString(map, "event");
        String eventName = ValueReader.getMapString(map, "type");
        String extraId = ValueReader.getMapString(map, "params");
        // Requires all three of event, type and params to be non-empty; if any is missing, the
        // event is dropped silently and no answer is sent.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(eventName) || TextUtils.isEmpty(extraId)) {
            return;
        }
        // Passes the arguments in the order event, type, params.
        Analytics.getInstance().track(eventId, eventName, extraId);
    }
}
