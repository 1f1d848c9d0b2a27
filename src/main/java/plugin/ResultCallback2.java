package plugin;

import com.velronor.calories.data.Result;

/**
 * Receives the answer of a route ({@link PluginInterface}); the router hands it on to the page
 * that called the route.
 */
public interface ResultCallback2 {
    void onResult(Result result);
}
