package app.bridge2;

import android.content.Context;

import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.common.ValueReader;
import pagecode.PcodeDispatcher;

public class PcodeRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        // The "pcode" value goes to PcodeDispatcher unchecked; the page is then answered success
        // (this is a callback route, so the router waits for the answer).
        String pcode = ValueReader.getMapString(request, "pcode");
        PcodeDispatcher.getInstance().dispatch(pcode);
        callback.onResult(Result.success(null));
    }
}
