/*
 * Supplies the match screen with data by fetching the user's balance and the avatar URLs from the
 * API service and by relaying camera-start events from the app event bus. Each result goes to the
 * fragment through a LiveData field with postValue, so it can be set from any thread and is
 * delivered on the main thread. When either request fails, errorLiveData receives an ErrorItem
 * with the server code and message. registerEvents and unregisterEvents must be paired to add and
 * then drop the single bus subscription.
 */
package com.obmenex.live.workshop.matchperson;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.FaceUrlData;
import com.obmenex.live.basebean.UserBalanceData;
import com.obmenex.live.event.StartCameraEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;
import app.events.EventBus;
import app.events.EventBusHelper;

import io.reactivex.disposables.Disposable;

import network.BaseObserver;
import network.RxUtils;

import java.util.List;

public class HostMatchViewModel extends BaseViewModel<ApiServiceImpl> {
    public HostMatchViewModel(@NonNull Application application, ApiServiceImpl apiServerImpl) {
        super(application, apiServerImpl);
    }

    public MutableLiveData<UserBalanceData> balanceLiveData = new MutableLiveData<>();
    public MutableLiveData<StartCameraEvent> startCameraLiveData = new MutableLiveData<>();
    public MutableLiveData<List<FaceUrlData>> faceUrlsLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();

    /**
     * Kept so that unregisterEvents releases the same subscription that registerEvents created.
     */
    public Disposable startCameraSubscription;

    @Override
    public void registerEvents() {
        super.registerEvents();
        startCameraSubscription = EventBus.getInstance().observe(StartCameraEvent.class).subscribe(this::postStartCamera);
        EventBusHelper.subscribe(startCameraSubscription);
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        EventBusHelper.unsubscribe(startCameraSubscription);
    }

    private void postStartCamera(StartCameraEvent startCameraEvent) {
        // postValue can be called from any thread, and several events posted before delivery
        // collapse into the last one.
        startCameraLiveData.postValue(startCameraEvent);
    }

    /**
     * 获取用户余额信息
     */
    public void loadBalance() {
        // The fragment calls this on every resume, and a failure goes to errorLiveData so that
        // handleError can react to its code.
        model.fetchUserBalanceData()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserBalanceData>() {
                    @Override
                    public void onFailure(int resultCode, String msg) {
                        errorLiveData.postValue(new ErrorItem(resultCode, msg));
                    }

                    @Override
                    public void onSuccess(UserBalanceData userBalanceData) {
                        balanceLiveData.postValue(userBalanceData);
                    }
                });
    }

    public void loadFaceUrls() {
        // Requests avatars for page id P1401000, the same id the fragment uses for page tracking.
        model.fetchFaceUrls("P1401000").compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<FaceUrlData>>() {
                    @Override
                    public void onFailure(int resultCode, String msg) {
                        errorLiveData.postValue(new ErrorItem(resultCode, msg));
                    }

                    @Override
                    public void onSuccess(List<FaceUrlData> faceUrlDataList) {
                        // An empty list is dropped, so faceUrlsLiveData holds either null or a
                        // non-empty list, which showFaces needs in order to pick an index.
                        if (EmptyChecks.isEmpty(faceUrlDataList)) {
                            return;
                        }
                        faceUrlsLiveData.postValue(faceUrlDataList);
                    }
                });
    }
}
