/*
 * Runs the splash screen's network requests and hands each result to the activity through its own
 * LiveData. Each fetch method subscribes once, posting the response on success and null on
 * failure, so observers read null as failure. fetchInit sends device details from
 * buildDeviceParams and on success also keeps the result in InitManager through storeInitModel.
 * The activity sets the order of calls: fetchInit, then fetchAppUpgrade when needed, then
 * fetchUser, then fetchLogin.
 */
package com.obmenex.live.workshop.golaunch;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.AppUpgradeModel;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.UserModel;
import com.velronor.calories.base.BaseViewModel;

import network.RxUtils;
import network.BaseObserver;

import java.util.Map;

import apiservice.ApiServiceImpl;

import app.common.Logger2;
import app.common.DeviceInfo2;
import config.AdInfoHolder;
import app.call.InitManager;

public class SplashRootViewModel extends BaseViewModel<ApiServiceImpl> {
    public static final String TAG = SplashRootViewModel.class.getSimpleName();

    /**
     * postValue is used throughout, so results may come from any thread, and if several are posted
     * before the main thread runs, only the latest reaches the observer.
     */
    public MutableLiveData<InitModel> initLiveData = new MutableLiveData<>();
    public MutableLiveData<AppUpgradeModel> upgradeLiveData = new MutableLiveData<>();

    public MutableLiveData<LoginModel> loginLiveData = new MutableLiveData<>();
    public MutableLiveData<UserModel> userLiveData = new MutableLiveData<>();

    public SplashRootViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    /**
     * Values are read from static AdInfoHolder fields and DeviceInfo2 at call time; idfa and idfv
     * are always sent as empty strings.
     */
    public Map<String, String> buildDeviceParams() {
        //获取设备信息
        Map<String, String> params = new ArrayMap<>();
        params.put("deviceName", Build.DEVICE);
        params.put("brand", AdInfoHolder.brand);
        params.put("model", AdInfoHolder.model);
        params.put("udid", AdInfoHolder.udid);
        params.put("osVersion", AdInfoHolder.osVersion);
        params.put("mac", DeviceInfo2.getPlaceholder());
        params.put("idfa", "");
        params.put("idfv", "");
        params.put("timeZone", DeviceInfo2.getTimeZoneId());
        params.put("mcc", DeviceInfo2.getSimOperator2());
        return params;
    }

    /**
     * Calls refreshLogin and reports on loginLiveData, which the activity handles in
     * onLoginReceived.
     */
    public void fetchUser() {
        model.refreshLogin()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        loginLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(LoginModel data) {
                        loginLiveData.postValue(data);
                    }
                });
    }

    public void fetchInit() {
        //查询版本初始化
        model.fetchInit(buildDeviceParams())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<InitModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        initLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(InitModel data) {
                        // Success goes through storeInitModel, so InitManager holds the model
                        // before observers see it.
                        storeInitModel(data);
                    }
                });
    }

    public void fetchAppUpgrade() {
        //获取APP更新信息
        model.fetchAppUpgrade()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<AppUpgradeModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure is only logged and posted as null; the activity then
                        // continues as if no upgrade existed.
                        Logger2.logIfEnabled(TAG, "-->errorCode:" + code + ",errorMsg:" + msg);
                        //这个错误不要理它，只记录一下
                        upgradeLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(AppUpgradeModel data) {
                        upgradeLiveData.postValue(data);
                    }
                });
    }

    /**
     * Calls the service's fetchUser and reports on userLiveData, which the activity handles in
     * onUserReceived.
     */
    public void fetchLogin() {
        //获取用户数据
        model.fetchUser()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onFailure(int i, String s) {
                        userLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(UserModel userModel) {
                        userLiveData.postValue(userModel);
                    }
                });
    }

    /**
     * Storing first lets a later failed fetchInit fall back on this model in the activity's
     * handleInitResult.
     */
    public final void storeInitModel(InitModel model) {
        InitManager.getInstance().setInitModel(model);
        //流式传输版本初始化数据
        initLiveData.postValue(model);
    }
}
