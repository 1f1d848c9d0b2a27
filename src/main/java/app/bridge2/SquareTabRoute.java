/*
 * Opens MainActivity with the "tab" extra set to "square". The request map is ignored and the page
 * receives no answer.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;

import com.obmenex.live.workshop.main.MainActivity;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

public class SquareTabRoute implements PluginInterface {
    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "square");
        context.startActivity(intent);
    }
}
