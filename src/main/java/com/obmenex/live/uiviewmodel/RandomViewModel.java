/*
 * Drives a random-match page from two sources: one-shot API requests and pushed RTM notifications.
 * Each load method subscribes through RxUtils.schedulersTransformer(), posts its result to a
 * LiveData field, and sends failures to error as an ErrorItem. Notifications reach onRtmNotify
 * only between registerEvents and unregisterEvents, which add and remove this instance on the
 * RtmManager singleton. Only events of type RTC_MATCH_NOTIFY are forwarded to rtmMatch.
 * cancelMatch ends with matching set to true whether or not the server accepted the cancel.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.MatchInfoModel;
import com.obmenex.live.basebean.MatchQueueModel;
import com.obmenex.live.basebean.RandomFaceModel;
import com.obmenex.live.basebean.rt.RtmMatchModel;
import com.obmenex.live.basebean.rt.RtmNotifyModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import network.RxUtils;
import network.BaseObserver;

import java.util.List;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;

import app.rtc.RtmNotifyListener;
import app.rtc.RtmManager;

/**
 * 随机页
 */
public class RandomViewModel extends BaseViewModel<ApiServiceImpl> implements RtmNotifyListener {

    public MutableLiveData<List<RandomFaceModel>> faces = new MutableLiveData<>();
    /**
     * Only ever posted as true, by cancelMatch on both success and failure, so any emission means
     * the cancel request has finished.
     */
    public MutableLiveData<Boolean> matching = new MutableLiveData<>();
    public MutableLiveData<RtmNotifyModel<RtmMatchModel>> rtmMatch = new MutableLiveData<>();
    public MutableLiveData<MatchQueueModel> matchQueue = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();

    public MutableLiveData<MatchInfoModel> matchInfo = new MutableLiveData<>();

    public RandomViewModel(@NonNull Application application, ApiServiceImpl apiServiceImpl) {
        super(application, apiServiceImpl);
    }

    public void loadMatchInfo() {
        model.fetchMatchInfo()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MatchInfoModel>() {
                    @Override
                    public void onSuccess(MatchInfoModel model) {
                        // Posted as received, including a null or empty model, because there is no
                        // empty check here.
                        matchInfo.postValue(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void cancelMatch(String matchId) {
        model.removeItem(matchId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult nullResult) {
                        // The NullResult body carries nothing; only the fact that the call
                        // completed is used.
                        matching.postValue(true);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                        // Posting true after the error lets the screen leave its matching state
                        // even when the server rejected the cancel.
                        matching.postValue(true);
                    }
                });
    }

    public void loadFaces() {
        model.fetchRandomFaces("speed_match_header_image", 4)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<RandomFaceModel>>() {
                    @Override
                    public void onSuccess(List<RandomFaceModel> randomFaceModels) {
                        // Empty or null lists are dropped, so faces keeps its previous value.
                        if (EmptyChecks.isEmpty(randomFaceModels)) return;
                        faces.postValue(randomFaceModels);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void loadMatchQueue() {
        model.fetchMatchQueue()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MatchQueueModel>() {
                    @Override
                    public void onSuccess(MatchQueueModel matchQueueModel) {
                        // An empty queue result posts nothing, and observers keep the last queue
                        // value.
                        if (EmptyChecks.isEmpty(matchQueueModel)) return;
                        matchQueue.postValue(matchQueueModel);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    /**
     * rtm 消息回调
     */
    @Override
    public void onRtmNotify(RtmNotifyModel model) {
        if (EmptyChecks.isEmpty(model)) return;
        // The comparison ignores case. A null event type just fails the check because the constant
        // is the receiver. Any other event type is ignored.
        if ("RTC_MATCH_NOTIFY".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
            rtmMatch.postValue(model);
        }
    }

    @Override
    public void registerEvents() {
        // Adds this instance to the shared RtmManager; pair this with unregisterEvents, which
        // removes the same instance.
        RtmManager.getInstance().addListener(this);
    }

    @Override
    public void unregisterEvents() {
        RtmManager.getInstance().removeListener(this);
    }
}
