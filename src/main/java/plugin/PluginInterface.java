package plugin;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

/**
 * A route of the app's route table ({@link route.RouteUtils}): a native page a link opens, or a
 * native function a web page calls.
 */
public interface PluginInterface {

    /**
     * Runs the route.
     *
     * @param context  the screen the route was opened from
     * @param uri      the link or call as given (path and query)
     * @param params   the query parameters of uri (decoded), plus any extras the opener added
     * @param callback receives the answer for the page; a route that opens a page needs not answer
     */
    void execute(Context context, String uri, Map<String, Serializable> params, ResultCallback2 callback);
}
