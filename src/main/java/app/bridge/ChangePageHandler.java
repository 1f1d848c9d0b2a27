/*
 * Turns a page's pageCode request into a tab switch: each known code posts a ChangePageData
 * carrying a tab index on the shared EventBus, and listeners there move the tabs. The callback is
 * never called.
 */
package app.bridge;

import android.content.Context;

import app.common.ValueReader;

import app.events.EventBus;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import com.velronor.calories.model.ChangePageData;

import java.io.Serializable;
import java.util.Map;

/** 修改页面导航接口 */
public class ChangePageHandler implements PluginInterface {
    /**
     * Holds the code of the most recent call. It is set before the switch, so an unknown code is
     * kept too.
     */
    public String lastPageCode = "";

    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        String pageCode = ValueReader.getMapString(map, "pageCode");
        lastPageCode = pageCode;
        // Tab indices are goHomeTab 0, goVideoListTab 1, goRandomMatchTab 2, goMessageTab 3 and
        // goMineTab 4; any other code posts nothing.
        switch (pageCode) {
            case "goHomeTab":
                EventBus.getInstance().post(new ChangePageData(0));
                break;
            case "goMessageTab":
                EventBus.getInstance().post(new ChangePageData(3));
                break;
            case "goVideoListTab":
                EventBus.getInstance().post(new ChangePageData(1));
                break;
            case "goRandomMatchTab":
                EventBus.getInstance().post(new ChangePageData(2));
                break;
            case "goMineTab":
                EventBus.getInstance().post(new ChangePageData(4));
                break;
            default:
                break;
        }
    }
}
