package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import network.RxUtils;
import network.BaseObserver;

import java.util.List;

import apiservice.ApiServiceImpl;

import app.call.LoginSession;

import app.events.EventBusHelper;
import app.events.EventBus;

import app.common.Navigator;

import e6.qpgd_2;

/**
 * Settings screen state: the settings list, the ping result and unread-count events. userCenter is
 * never posted by this class.
 */
public class SettingViewModel extends BaseViewModel<ApiServiceImpl> {

    public MutableLiveData<UserCenterModel> userCenter = new MutableLiveData<>();
    public MutableLiveData<List<SettingNewModel>> settings = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();
    public MutableLiveData<SystemUnreadCountEvent> unreadEvent = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application, ApiServiceImpl apiServiceImpl) {
        super(application, apiServiceImpl);
    }

    public void loadSettings(String market) {
        // market is passed straight through. The list is posted exactly as received, including
        // when it is empty.
        model.fetchSettings(market)
                .kbka(RxUtils.schedulersTransformer())
                .rbl(new BaseObserver<List<SettingNewModel>>() {
                    @Override
                    public void onSuccess(List<SettingNewModel> settingNewModels) {
                        settings.postValue(settingNewModels);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void pingServer() {
        // finished is posted true whether the ping succeeds or fails. Observers continue
        // regardless, and no error is posted.
        model.ping()
                .kbka(RxUtils.schedulersTransformer())
                .rbl(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult nullResult) {
                        finished.postValue(true);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        finished.postValue(true);
                    }
                });
    }

    public void clearUserData() {
        LoginSession.getInstance().logout2();
    }

    public void navigateHome() {
        Navigator.goHome(BaseApplication.getApplication());
    }

    /**
     * This holds the unread-count subscription created in registerEvents. Every call to
     * registerEvents replaces it.
     */
    public qpgd_2 subscription;

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusHelper.subscribe(subscription);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        subscription = EventBus.getInstance().observe(SystemUnreadCountEvent.class).zzf(this::onUnreadCount);
        EventBusHelper.unsubscribe(subscription);
    }

    /**
     * Each unread-count event is reposted as is. Because postValue is used, only the latest of
     * several quick events may reach observers.
     */
    private void onUnreadCount(SystemUnreadCountEvent event) {
        unreadEvent.postValue(event);
    }
}
