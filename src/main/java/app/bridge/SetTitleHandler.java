/*
 * Sets the page title through the calling activity's view model, and answers Result.NOT_IMPLEMENT
 * only when there is no BaseActivity or view model.
 */
package app.bridge;

import android.content.Context;

import app.common.ValueReader;
import plugin.PluginInterface;
import plugin.ResultCallback2;

import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

/** 设置页面标题接口 */
public class SetTitleHandler implements PluginInterface {
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String title = ValueReader.getMapString(map, "title");
        if (context instanceof BaseActivity) {
            BaseViewModel vm = ((BaseActivity) context).getViewModel();
            if (vm != null) {
                // Passes the title unchecked, so a missing or empty title parameter goes on just
                // as ValueReader returned it.
                vm.setTitle(title);
                return;
            }
        }
        resultCallback.onResult(Result.NOT_IMPLEMENT);
    }
}
