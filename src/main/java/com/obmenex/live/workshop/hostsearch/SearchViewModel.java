package com.obmenex.live.workshop.hostsearch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.FaceUrlData;
import com.obmenex.live.basebean.MatchSearchData;
import com.obmenex.live.basebean.UserBalanceData;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.obmenex.live.basebean.request.RequestInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.AppStateModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;
import app.common.Logger2;
import app.events.EventBus;
import app.events.EventBusHelper;

import network.BaseObserver;
import network.RxUtils;

import java.util.List;

/**
 * One LiveData per request result. All of them are set with postValue, so the network callbacks
 * may finish on any thread. Every failure except the face URL request is reported through
 * errorLiveData.
 */
public class SearchViewModel extends BaseViewModel<ApiServiceImpl> {
    public static final String TAG = SearchViewModel.class.getSimpleName();
    public e6.qpgd_2 disposable;

    public MutableLiveData<UserBalanceData> userBalanceLiveData;
    public MutableLiveData<MatchSearchData> matchLiveData;
    public MutableLiveData<SearchUserData> searchUserLiveData;
    public MutableLiveData<List<FaceUrlData>> faceUrlsLiveData;
    public MutableLiveData<ErrorItem> errorLiveData;
    public MutableLiveData<RtcChannelData> rtcChannelLiveData;

    public MutableLiveData<Boolean> nextMatchSucceeded;
    public MutableLiveData<AppStateModel> appStateLiveData;

    public SearchViewModel(@NonNull Application application, ApiServiceImpl apiServiceImpl) {
        super(application, apiServiceImpl);
        this.userBalanceLiveData = new MutableLiveData<>();
        this.matchLiveData = new MutableLiveData<>();
        this.searchUserLiveData = new MutableLiveData<>();
        this.faceUrlsLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.rtcChannelLiveData = new MutableLiveData<>();
        this.nextMatchSucceeded = new MutableLiveData<>();
        this.appStateLiveData = new MutableLiveData<>();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Forwards app state events from the event bus to the live data.
     */
    private void onAppStateChanged(AppStateModel appState) {
        // Empty events are dropped, so observers never receive an empty state.
        if (EmptyChecks.isEmptyAs(appState)) {
            return;
        }
        appStateLiveData.postValue(appState);
    }

    public void loadFaceUrls() {
        apiService.getFaceUrlList("P1403000")
            .kbka(RxUtils.schedulersTransformer())
            .rbl(new BaseObserver<List<FaceUrlData>>() {
                @Override
                public void onSuccess(List<FaceUrlData> faceUrlData) {
                    faceUrlsLiveData.postValue(faceUrlData);
                }
                // A failure is ignored here. faceUrlsLiveData keeps its previous value and no
                // error is posted.
                @Override
                public void onFailure(int code, String message) {
                }
            });
    }

    @Override
    public void unsubscribeAppState() {
        EventBusHelper.remove(disposable);
    }

    public void loadUserBalance() {
        apiService.getUserBalance().kbka(RxUtils.schedulersTransformer()).rbl(new BaseObserver<UserBalanceData>() {
            @Override
            public void onFailure(int code, String des) {
                errorLiveData.postValue(new ErrorItem(code, des));
            }

            @Override
            public void onSuccess(UserBalanceData userBalanceData) {
                userBalanceLiveData.postValue(userBalanceData);
            }
        });
    }

    public void nextMatch() {
        // Needs a match that loadMatch has already posted. postValue is asynchronous, so getValue
        // may still return the older value or null. On null, getId throws a NullPointerException.
        MatchSearchData data = matchLiveData.getValue();
        apiService
            .nextMatch(data.getId(), data.getPartitionKey())
            .kbka(RxUtils.schedulersTransformer())
            .rbl(new BaseObserver<NullResult>() {
                @Override
                public void onFailure(int code, String message) {
                    Logger2.logWarning(SearchViewModel.getTag(), "-->onNextMatch onFailure");
                    errorLiveData.postValue(new ErrorItem(code, message));
                }

                @Override
                public void onSuccess(NullResult nullResult) {
                    Logger2.logWarning(SearchViewModel.getTag(), "-->onNextMatch onSuccess");
                    // The response carries no data, so observers are only ever sent true as a
                    // signal.
                    nextMatchSucceeded.postValue(true);
                }
            });
    }

    @Override
    public void subscribeAppState() {
        // The subscription is kept so that unsubscribeAppState can remove this same disposable.
        // Calling this twice overwrites the field, so only the last subscription is removed.
        disposable = EventBus.getInstance().observe(AppStateModel.class).zzf(appState -> onAppStateChanged(appState));
        EventBusHelper.add(disposable);
    }

    public void loadMatch() {
        apiService.matchSearch().kbka(RxUtils.schedulersTransformer()).rbl(new BaseObserver<MatchSearchData>() {
            @Override
            public void onFailure(int code, String des) {
                errorLiveData.postValue(new ErrorItem(code, des));
            }

            @Override
            public void onSuccess(MatchSearchData data) {
                matchLiveData.postValue(data);
            }
        });
    }

    public void searchUser(String userId) {
        apiService.searchUser(userId, "P1307000").kbka(RxUtils.schedulersTransformer()).rbl(new BaseObserver<SearchUserData>() {
            @Override
            public void onFailure(int code, String des) {
                errorLiveData.postValue(new ErrorItem(code, des));
            }

            @Override
            public void onSuccess(SearchUserData data) {
                searchUserLiveData.postValue(data);
            }
        });
    }

    public void sendInvite() {
        // Needs both a match and a searched user to be present. If either LiveData is still empty,
        // the getters below throw a NullPointerException.
        MatchSearchData data = matchLiveData.getValue();
        SearchUserData userData = searchUserLiveData.getValue();

        // The invite takes its business fields and resource from the match. The target user comes
        // from the search result: its provider id and registration source.
        RequestInviteData value = new RequestInviteData();
        value.setType("2");
        value.setBizSource(data.getType());
        value.setBizId(data.getId());
        value.setBizType(data.getBizType());
        value.setToUserId(userData.getProviderId());
        value.setToUserSource(userData.getRegSource());
        value.setSource("match");

        value.setResId(data.getResId());
        value.setResUrl(data.getResUrl());
        apiService.requestInvite(value).kbka(RxUtils.schedulersTransformer()).rbl(new BaseObserver<RtcChannelData>() {
            @Override
            public void onFailure(int code, String des) {
                errorLiveData.postValue(new ErrorItem(code, des));
            }

            @Override
            public void onSuccess(RtcChannelData data) {
                rtcChannelLiveData.postValue(data);
            }
        });
    }

}
