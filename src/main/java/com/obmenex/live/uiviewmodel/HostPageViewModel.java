/*
 * Drives a host's profile page: it loads the provider record, toggles follow and block state, and
 * reports message and video events for that user. providerLiveData holds the loaded ProviderModel,
 * and every later action reads the user id and status from it, so loadProvider must succeed first.
 * toggleFollow and triggerEvents check for this, while toggleBlack, triggerMsgEvent and
 * triggerVideoEvent assume it. followStatusEvent carries one code for four outcomes: 1 followed, 0
 * unfollowed, 2 blocked, 3 unblocked. Load, follow and block failures go to errorEvent, while
 * event-report failures are only logged.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.obmenex.live.R;
import com.obmenex.live.basebean.user.ProviderModel;
import com.obmenex.live.event.FollowUserStatusEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import network.BaseObserver;
import network.RxUtils;

import java.util.Map;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;
import app.common.Logger2;
import app.events.EventBus;
import ui.ResourceUtils;

public class HostPageViewModel extends BaseViewModel<ApiServiceImpl> {
    public static final String LOG_TAG = "HostPageViewModel";

    public static String getLogTag() {
        return LOG_TAG;
    }

    public HostPageViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);

    }

    public SingleLiveEvent<ProviderModel> providerLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> followStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();

    public void loadProvider(String userId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("toUserId", userId);
        // Sends the target user id together with a fixed page code.
        map.put("pageCode", "P1603000");
        model.fetchProvider(map)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ProviderModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(ProviderModel result) {
                        providerLiveData.postValue(result);
                    }
                });
    }

    public void toggleFollow() {
        // The request below reads both the user id and the current follow status from the loaded
        // provider, so it cannot run before a load.
        if (EmptyChecks.isEmpty(providerLiveData.getValue())) {
            showToast(ResourceUtils.getString(R.string.no_data_wait));
            return;
        }
        showLoading();
        // Passes the provider's current follow status. The cached copy is flipped only after the
        // call succeeds.
        model.setCount(providerLiveData.getValue().getUserIdProvider(), providerLiveData.getValue().getFollowStatusProvider())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        // Flips 1 to 0 and any other value to 1 in the cached model. The new
                        // status is then sent to observers through followStatusEvent, and to other
                        // screens through an RxBus FollowUserStatusEvent carrying the status as a
                        // string. For example, 0 becomes 1 and posts 1 and "1".
                        providerLiveData.getValue().setFollowStatusProvider
                                (providerLiveData.getValue().getFollowStatusProvider() == 1 ? 0 : 1);
                        if(providerLiveData.getValue().getFollowStatusProvider() == 1)
                            followStatusEvent.postValue(1);
                        else
                            followStatusEvent.postValue(0);
                        EventBus.getInstance().post(new FollowUserStatusEvent(String.valueOf(providerLiveData.getValue().
                                getFollowStatusProvider())));
                    }
                });
    }

    // 0：正常；1：已屏蔽
    public void toggleBlack(int status, String toUserId) {
        // status is the current block state. The stored state becomes its opposite only after the
        // call succeeds.
        model.updateStatus(status, toUserId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        // Example: status 0 stores 1 and posts 2, while status 1 stores 0 and
                        // posts 3. Any status other than 1 counts as unblocked here, so the stored
                        // value becomes 1.
                        providerLiveData.getValue().setBlackStatusProvider(
                                status == 1 ? 0 : 1);
                        if(providerLiveData.getValue().getBlackStatusProvider() == 1)
                            followStatusEvent.postValue(2);
                        else
                            followStatusEvent.postValue(3);
                    }
                });
    }

    // 触发视频事件
    public final void triggerVideoEvent() {
        // Reports a video event for the loaded user with "0" as the second argument. Both outcomes
        // are only logged, and nothing reaches the UI.
        model.sendActionPair(providerLiveData.getValue().getUserIdProvider(), String.valueOf(0))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(LOG_TAG, "-->triggerVideoEvent onFailure, code:" + code + ", msg:" + msg);
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        Logger2.logWarning(LOG_TAG, "-->triggerVideoEvent onSuccess");
                    }
                });
    }

    /**
     * Skips both reports when no provider is loaded, since each one reads the user id from it.
     */
    public void triggerEvents() {
        if (EmptyChecks.isEmpty(providerLiveData.getValue())) {
            return;
        }
        // The message report is subscribed before the video report, but the two requests are
        // independent and neither waits for the other.
        triggerMsgEvent();
        triggerVideoEvent();
    }

    // 触发消息事件
    public final void triggerMsgEvent() {
        // Same shape as triggerVideoEvent, but it reports the message event for the loaded user.
        model.blockUser(providerLiveData.getValue().getUserIdProvider(),
                String.valueOf(0))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(LOG_TAG, "-->triggerMsgEvent onFailure, code:" + code + ", msg:" + msg);
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        Logger2.logWarning(LOG_TAG, "-->triggerMsgEvent onSuccess");
                    }
                });
    }
}
