/*
 * Forwards the whole request map to the calling activity's view model through handleAction. Only
 * when there is no BaseActivity or no view model does the page get Result.NOT_IMPLEMENT.
 */
package app.bridge;

import android.content.Context;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

/** view model接口 */
public class ModelActionHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        if (context instanceof BaseActivity) {
            BaseViewModel model = ((BaseActivity) context).getViewModel();
            if (model != null) {
                model.handleAction(map);
                // Sends no answer from here on this path.
                return;
            }
        }
        resultCallback.onResult(Result.NOT_IMPLEMENT);
    }
}
