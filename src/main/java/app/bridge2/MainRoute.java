/*
 * Opens MainActivity with no extras from the Context the router passes in. The request and the
 * callback are not used.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;

import com.obmenex.live.workshop.main.MainActivity;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

public class MainRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
