/*
 * Answers a page's location request with the device's coordinates. It first checks that device
 * location is on, then asks for fine and coarse location permission, then runs a LocationHelper
 * whose result is sent back as JSON. The page gets "1000" with the location-disabled text when
 * location is off, "1001" when permission is refused, "1000" with the please-enable text when the
 * permission request itself errors, and otherwise either the coordinates or the helper's own error
 * code and message.
 */
package app.bridge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.common.DeviceInfo2;
import app.common.JsonUtils;
import app.common.LocationHelper;
import plugin.PluginInterface;
import plugin.ResultCallback2;
import ui.ResourceUtils;

import com.velronor.calories.R;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.data.Location;
import com.velronor.calories.data.Result;

import java.io.Serializable;
import java.util.Map;

import com.tbruyelle.rxpermissions2.RxPermissions;

import request.RequestHelper;

/** 获取地址经纬度 */
public class LocationHandler implements PluginInterface {

    /**
     * Runs when the permission stream errors instead of answering. The page gets "1000", the same
     * code as the location-off branch but with the please-enable text.
     */
    public static void onLocationPermissionDenied(ResultCallback2 resultCallback, Throwable throwable) {
        resultCallback.onResult(
                Result.failStr(
                        "1000", ResourceUtils.getString(R.string.permission_please_enable)));
    }

    /**
     * Branches on the permission answer: true goes on to requestLocation, and false calls
     * requestHelper.fail before answering.
     */
    private void onLocationPermissionResult(
            BaseViewModel model, ResultCallback2 resultCallback, RequestHelper requestHelper, Boolean granted) {
        if (granted) {
            requestLocation(model, resultCallback);
        } else {
            requestHelper.fail("");
            // denied: the page gets "1001", as for the other permission requests
            resultCallback.onResult(
                    Result.failStr(
                            "1001", ResourceUtils.getString(R.string.permission_please_enable)));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void execute(
            Context context, String scheme, Map<String, Serializable> map, ResultCallback2 resultCallback) {
        RequestHelper requestHelper = new RequestHelper(context);
        // Requires the context to be a BaseActivity here, and a FragmentActivity below for
        // RxPermissions; any other context makes the casts throw.
        BaseViewModel model = ((BaseActivity) context).getViewModel();
        // Asks for permission only when device location is on; otherwise the page is answered at
        // once without a prompt.
        if (DeviceInfo2.isLocationEnabled(context)) {
            // Asks for both permissions in one request, so RxPermissions emits a single true only
            // when both are granted.
            new RxPermissions((FragmentActivity) context)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(
                            b -> onLocationPermissionResult(model, resultCallback, requestHelper, b),
                            e -> onLocationPermissionDenied(resultCallback, e));
        } else {
            requestHelper.failWithMessage("");
            // location services off: the page gets "1000" with the reason
            resultCallback.onResult(
                    Result.failStr("1000", ResourceUtils.getString(R.string.location_service_disabled)));
        }
    }

    /**
     * Shows the view model's loading state, then starts a LocationHelper whose callback answers
     * the page. Both callback branches dismiss the loading before answering, so the state is
     * cleared on success and on error alike.
     */
    public final void requestLocation(BaseViewModel<?> model, ResultCallback2 resultCallback2) {
        model.showLoading();
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.setCallback(
                new LocationHelper.Callback() {
                    @Override
                    public void onLocation(double latitude, double longitude) {
                        // ends the loading shown above (refresh would reload the asking page)
                        model.dismissLoading();
                        // For example, latitude 1.5 and longitude 2.5 reach the page as a success
                        // carrying the JSON of Location(1.5, 2.5).
                        resultCallback2.onResult(Result.success(JsonUtils.toJson(new Location(latitude, longitude))));
                    }

                    @Override
                    public void onError(String code, String message) {
                        model.dismissLoading();
                        // Passes the helper's own code and message straight to the page.
                        resultCallback2.onResult(Result.failStr(code, message));
                    }
                });
        locationHelper.start();
    }
}
