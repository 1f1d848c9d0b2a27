/*
 * Looks up Google Play product details for a comma-separated SKU list sent by a page, and answers
 * with the GGOrderInfo list or an error code. Input and build checks come first. Then come an
 * analytics event with the raw list, a self-removing listener, and finally the query.
 */
package app.bridge2;

import android.content.Context;

import com.obmenex.live.vccommonmanager.pay.entity.GGOrderInfo;
import com.velronor.calories.data.Result;

import analytics.Analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.billing.BillingManager;
import app.common.StringUtils;
import app.common.ValueReader;
import config.AppBuildConfig;
import purchase.SkuListener;
import ui.ResourceUtils;

public class GoogleSkuListRoute implements PluginInterface {
    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        String skuList = ValueReader.getMapString(request, "skuList");
        // skuType is read here but only defaulted after the two early exits, which do not use it.
        String skuType = ValueReader.getMapString(request, "skuType");
        if(StringUtils.isEmpty(skuList)){
            callback.onResult(new Result("1000"));
            return;
        }

        if(AppBuildConfig.googleServicesDisabled){
            callback.onResult(new Result("1000"));
            ResourceUtils.showToast("Google services are not enabled");
            return;
        }

        if(StringUtils.isEmpty(skuType)){
            // A missing type falls back to "INAPP", so a page may send only the SKU list.
            skuType = "INAPP";
        }

        // Splitting is on commas alone. "a,b" gives "a" and "b", while "a, b" gives "a" and " b"
        // with the space kept.
        String[] skuArray = skuList.split(",");
        ArrayList<String> skuListArray = new ArrayList<>(Arrays.asList(skuArray));

        Analytics.getInstance().trackEvent("E00710", "click", skuList);
        // As in GoogleOrderRoute, the listener is registered before the query and removes itself
        // after its first result.
        BillingManager.getInstance().addSkuListener(new SkuListener() {
            @Override
            public void onSuccess(List<GGOrderInfo> infoList) {
                callback.onResult(Result.success(infoList));
                BillingManager.getInstance().removeSkuListener(this);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                callback.onResult(Result.failStr(String.valueOf(errCode), errMsg));
                BillingManager.getInstance().removeSkuListener(this);
            }
        });
        String finalSkuType = skuType;
        BillingManager.getInstance().querySkus(skuListArray, finalSkuType);
    }
}
