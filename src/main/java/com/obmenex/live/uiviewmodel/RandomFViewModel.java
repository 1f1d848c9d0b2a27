/*
 * Fetches data for a random-match screen through the shared ApiServiceImpl model and publishes
 * each result on its own LiveData field. Every load method builds a request, applies
 * RxUtils.schedulersTransformer(), and subscribes with a BaseObserver whose onSuccess posts to a
 * field and whose onFailure reports the problem. Failed face, match-state and match loads go to
 * error as an ErrorItem, while a failed queue load is only logged. The loads are independent,
 * share no state beyond the fields, and may be called in any order.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.MatchModel;
import com.obmenex.live.basebean.MatchQueueModel;
import com.obmenex.live.basebean.MatchStateModel;
import com.obmenex.live.basebean.RandomFaceModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import network.RxUtils;
import network.BaseObserver;

import java.util.List;

import apiservice.ApiServiceImpl;

import app.common.Logger2;
import app.common.EmptyChecks;

public class RandomFViewModel extends BaseViewModel<ApiServiceImpl> {

    public static final String TAG = "RandomFViewModel";
    /**
     * Posted only with a non-empty list, so observers never receive an empty or null face list
     * from loadFaces.
     */
    public MutableLiveData<List<RandomFaceModel>> faces = new MutableLiveData<>();
    public MutableLiveData<MatchStateModel> matchState = new MutableLiveData<>();
    public MutableLiveData<MatchModel> match = new MutableLiveData<>();
    public MutableLiveData<MatchQueueModel> matchQueue = new MutableLiveData<>();
    public MutableLiveData<Integer> count = new MutableLiveData<>();
    /**
     * Shared sink for failures from loadFaces, loadMatchState and loadMatch; loadMatchQueue never
     * writes here.
     */
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();

    public RandomFViewModel(@NonNull Application application, ApiServiceImpl apiServiceImpl) {
        super(application, apiServiceImpl);
    }

    public static String getTag() {
        return TAG;
    }

    public void loadFaces() {
        // Asks for four faces for the given key; the result arrives asynchronously, so faces
        // changes some time after this method returns.
        model.fetchRandomFaces("speed_match_header_image", 4)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<RandomFaceModel>>() {
                    @Override
                    public void onSuccess(List<RandomFaceModel> randomFaceModels) {
                        // An empty or null result posts nothing, which leaves the previous list in
                        // place.
                        if (EmptyChecks.isEmpty(randomFaceModels)) return;
                        faces.postValue(randomFaceModels);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void loadMatchState() {
        model.fetchMatchState("2")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MatchStateModel>() {
                    @Override
                    public void onSuccess(MatchStateModel matchStateModel) {
                        // Posted as received, with no empty check, unlike faces and matchQueue.
                        matchState.postValue(matchStateModel);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void loadMatch() {
        model.fetchMatch()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MatchModel>() {
                    @Override
                    public void onSuccess(MatchModel matchModel) {
                        match.postValue(matchModel);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void loadMatchQueue() {
        model.fetchMatchQueueStatus()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MatchQueueModel>() {
                    @Override
                    public void onSuccess(MatchQueueModel matchQueueModel) {
                        // An empty queue result is dropped, so observers keep the last value.
                        if (EmptyChecks.isEmpty(matchQueueModel)) return;
                        matchQueue.postValue(matchQueueModel);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Only a log line; observers of error are not told about queue failures.
                        Logger2.logIfEnabled(TAG, "-->errorCode:" + errorCode + "，errorMsg:" + errorMsg);
                    }
                });
    }
}
