/*
 * Queries Google Play product details for a JSON list of SKU routes sent by a page, and answers
 * the page once BillingManager reports back. It first checks the input and the build flag. It then
 * logs an analytics event naming every SKU, registers a one-shot listener, and only then starts
 * the query.
 */
package app.bridge2;

import android.content.Context;

import com.obmenex.live.vccommonmanager.pay.entity.GGOrderInfo;
import com.obmenex.live.vccommonmanager.pay.entity.SkuRouteInfo;
import com.velronor.calories.data.Result;

import analytics.Analytics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.billing.BillingManager;
import app.common.JsonUtils;
import app.common.StringUtils;
import app.common.ValueReader;
import config.AppBuildConfig;
import purchase.SkuListener;
import ui.ResourceUtils;

public class GoogleOrderRoute implements PluginInterface {
    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        String skuList = ValueReader.getMapString(request, "skuList");
        // An empty "skuList" ends the call with code "1000" before any billing work or analytics.
        if(StringUtils.isEmpty(skuList)){
            callback.onResult(new Result("1000"));
            return;
        }

        if(AppBuildConfig.googleServicesDisabled){
            callback.onResult(new Result("1000"));
            ResourceUtils.showToast("Google services are not enabled");
            return;
        }

        // Each parsed route adds "sku&type;" to the event text, so routes (a, inapp) and (b, subs)
        // give "a&inapp;b&subs;".
        List<SkuRouteInfo> routeInfos = JsonUtils.fromJsonList(skuList, SkuRouteInfo.class);
        StringBuffer skuBuffer = new StringBuffer();
        for (SkuRouteInfo routeInfo : routeInfos){
            skuBuffer.append(routeInfo.getSku());
            skuBuffer.append("&");
            skuBuffer.append(routeInfo.getSkuType());
            skuBuffer.append(";");
        }

        Analytics.getInstance().trackEvent("E00711", "click", skuBuffer.toString());
        // The listener removes itself after its first success or failure. It therefore answers
        // this page once and does not stay registered for later queries.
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

        BillingManager.getInstance().querySkuRoutes(routeInfos);
    }
}
