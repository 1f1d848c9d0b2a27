/*
 * Starts a Google Play purchase requested by a page and reports the outcome through the callback.
 * The request's "params" JSON becomes a PayModel. Its order id, SKU and SKU type feed both an
 * analytics event and BillingManager.startPurchase. A purchase listener, registered just before
 * the purchase starts, relays the result and then unregisters itself.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;

import com.obmenex.live.basebean.order.PayModel;
import com.velronor.calories.data.Result;

import analytics.Analytics;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.billing.BillingManager;
import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.StringUtils;
import app.common.ValueReader;
import config.AppBuildConfig;
import purchase.PurchaseListener;
import ui.ResourceUtils;

public class GooglePayRoute implements PluginInterface {

    /**
     * Builds the analytics payload as JSON. The LinkedHashMap keeps the keys in insertion order
     * (orderId, sku, skuType), so iterating it yields them in that order.
     */
    public final String buildPayParams(String orderId, String skuPay, String skuType){
        Map<String, Object> secendValue = new LinkedHashMap<>();
        secendValue.put("orderId", orderId);
        secendValue.put("sku", skuPay);
        secendValue.put("skuType", skuType);
        return JsonUtils.toJson(secendValue);
    }

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, final ResultCallback2 callback) {
        // Every early exit reports "1000" and stops. The checks run in order: payType other than
        // "google", Google services disabled, empty "params", a params value that does not parse,
        // then a context that is no Activity.
        String payType = ValueReader.getMapString(request, "payType");
        if(!"google".equals(payType)){
            callback.onResult(new Result("1000"));
            return;
        }

        if(AppBuildConfig.googleServicesDisabled){
            callback.onResult(new Result("1000"));
            ResourceUtils.showToast("Google services are not enabled");
            return;
        }

        String params = ValueReader.getMapString(request, "params");
        if(StringUtils.isEmpty(params)){
            callback.onResult(new Result("1000"));
            return;
        }

        PayModel payModel = JsonUtils.fromJson(params, PayModel.class);
        if(EmptyChecks.isEmpty(payModel)){
            callback.onResult(new Result("1000"));
            return;
        }

        // The billing flow needs the page's Activity: a BaseWebActivity, or the Activity holding a
        // BaseWebFragment.
        if (!(context instanceof Activity)) {
            callback.onResult(new Result("1000"));
            return;
        }

        // The event reuses the same three PayModel fields that are later passed to startPurchase.
        Analytics.getInstance().trackEvent("E00713", "click", buildPayParams(payModel.getOrderIDPay(), payModel.getSkuPay(), payModel.getSkuType()));
        // The listener is registered before startPurchase, so it is already in place when
        // BillingManager reports. It removes itself after the first success or failure, so a later
        // purchase does not reach this callback.
        BillingManager.getInstance().addPurchaseListener(new PurchaseListener() {
            @Override
            public void onSuccess() {
                // Success carries only the string "success", not any purchase details.
                callback.onResult(Result.success("success"));
                BillingManager.getInstance().removePurchaseListener(this);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                callback.onResult(Result.failStr(String.valueOf(errCode), errMsg));
                BillingManager.getInstance().removePurchaseListener(this);
            }
        });
        // The cast relies on the instanceof check above, which returned early for any context that
        // is not an Activity.
        BillingManager.getInstance().startPurchase((Activity) context, payModel.getOrderIDPay(), payModel.getSkuPay(), payModel.getSkuType());
    }
}
