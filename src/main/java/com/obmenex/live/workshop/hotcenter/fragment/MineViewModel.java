/*
 * Loads the signed-in user's profile summary and function menu through the repository, and relays
 * two bus events, publishing every outcome through LiveData fields that a fragment observes. Each
 * load runs through RxUtils.schedulersTransformer and a BaseObserver. Failures from either request
 * land in the shared errorLiveData, so an observer cannot tell which request failed. The bus
 * subscriptions are opened in registerEvents and handed back in unregisterEvents, so the two calls
 * must pair up.
 */
package com.obmenex.live.workshop.hotcenter.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.basebean.user.UserFuncModel;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import app.events.EventBus;
import app.events.EventBusHelper;
import apiservice.ApiServiceImpl;
import io.reactivex.disposables.Disposable;
import network.BaseObserver;
import network.RxUtils;
import ui.ResourceUtils;

public class MineViewModel extends BaseViewModel<ApiServiceImpl> {

    public MutableLiveData<UserCenterModel> userCenterLiveData = new MutableLiveData<>();

    public MutableLiveData<UserFuncModel> userFuncLiveData = new MutableLiveData<>();

    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();

    public MutableLiveData<ChargeVipStatusModel> chargeVipStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<SystemUnreadCountEvent> unreadCountLiveData = new MutableLiveData<>();

    public MineViewModel(@NonNull Application application, ApiServiceImpl repository) {
        super(application, repository);
    }

    /**
     * Results are delivered with postValue, so the callbacks may run on any thread; if several
     * values are posted before the main thread runs, observers see only the last one.
     */
    public void loadUserCenter() {
        model.fetchUserCenter()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserCenterModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorLiveData.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(UserCenterModel response) {
                        // A successful call with a null body becomes error code 1003 with the
                        // generic server-error text, so observers of userCenterLiveData never
                        // receive null from this method.
                        if (response == null) {
                            errorLiveData.postValue(new ErrorItem(1003, ResourceUtils.getString(R.string.base_server_error)));
                        } else {
                            userCenterLiveData.postValue(response);
                        }
                    }
                });
    }

    // Bus subscriptions, released again in unregisterEvents()
    public Disposable unreadSubscription;
    public Disposable chargeSubscription;

    @Override
    public void registerEvents() {
        // Each subscription is also passed to EventBusHelper. Both fields stay null until this
        // method runs, so calling unregisterEvents first would pass null to unsubscribe.
        unreadSubscription = EventBus.getInstance()
                .observe(SystemUnreadCountEvent.class)
                .subscribe(this::postUnreadCount);
        EventBusHelper.subscribe(unreadSubscription);

        chargeSubscription = EventBus.getInstance()
                .observe(ChargeVipStatusModel.class)
                .subscribe(this::postChargeVipStatus);
        EventBusHelper.subscribe(chargeSubscription);
    }

    private void postChargeVipStatus(ChargeVipStatusModel event) {
        chargeVipStatusLiveData.postValue(event);
    }

    private void postUnreadCount(SystemUnreadCountEvent event) {
        unreadCountLiveData.postValue(event);
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(unreadSubscription);
        EventBusHelper.unsubscribe(chargeSubscription);
    }

    /**
     * Unlike loadUserCenter, this handler posts the response without a null check, so
     * userFuncLiveData gets whatever onSuccess receives.
     */
    public void loadUserFuncs(String code) {
        model.fetchUserFunc(code).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<UserFuncModel>() {
            @Override
            public void onFailure(int code, String msg) {
                errorLiveData.postValue(new ErrorItem(code, msg));
            }

            @Override
            public void onSuccess(UserFuncModel response) {
                userFuncLiveData.postValue(response);
            }
        });
    }
}
