/*
 * Drives a host-search screen by sending requests through the model and posting each answer to a
 * LiveData field that the screen observes, with failures going to errorLiveData as an ErrorItem.
 * loadMatch fills matchLiveData and searchUser fills searchUserLiveData. nextMatch and sendInvite
 * then read those current values, so both need the earlier loads to have posted first.
 * sendInvite's channel answer lands in rtcChannelLiveData. searchRound ties each loadMatch or
 * searchUser answer to the round in which it was sent, and reset starts a new round.
 * registerEvents and unregisterEvents pair up to forward app-state bus events into
 * appStateLiveData.
 */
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

import io.reactivex.disposables.Disposable;

public class SearchViewModel extends BaseViewModel<ApiServiceImpl> {
    public static final String TAG = SearchViewModel.class.getSimpleName();
    /**
     * Holds the bus subscription made by registerEvents so that unregisterEvents can pass the same
     * object to EventBusHelper.unsubscribe; it is null until registerEvents runs.
     */
    public Disposable disposable;

    public MutableLiveData<UserBalanceData> userBalanceLiveData;
    public MutableLiveData<MatchSearchData> matchLiveData;
    public MutableLiveData<SearchUserData> searchUserLiveData;
    public MutableLiveData<List<FaceUrlData>> faceUrlsLiveData;
    public MutableLiveData<ErrorItem> errorLiveData;
    public MutableLiveData<RtcChannelData> rtcChannelLiveData;

    /**
     * Only ever posted true, after acceptRequest succeeds in nextMatch.
     */
    public MutableLiveData<Boolean> nextMatchSucceeded;
    public MutableLiveData<AppStateModel> appStateLiveData;

    /** Counts the search rounds (see {@link #reset}); touched on the main thread. */
    public int searchRound;

    /**
     * Every LiveData is created up front so observers can attach before any request. Each starts
     * with no value, so getValue returns null until its first post.
     */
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
        // Events that EmptyChecks treats as empty return here and never reach observers.
        if (EmptyChecks.isEmpty(appState)) {
            return;
        }
        // postValue can be called from any thread; if several posts arrive before the main thread
        // runs, observers see only the last one.
        appStateLiveData.postValue(appState);
    }

    /**
     * Requests face URLs with a fixed code. A failure is ignored, so faceUrlsLiveData keeps its
     * previous value and errorLiveData is not touched.
     */
    public void loadFaceUrls() {
        model.fetchFaceUrls("P1403000")
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new BaseObserver<List<FaceUrlData>>() {
                @Override
                public void onSuccess(List<FaceUrlData> faceUrlData) {
                    faceUrlsLiveData.postValue(faceUrlData);
                }
                @Override
                public void onFailure(int code, String message) {
                }
            });
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(disposable);
    }

    /**
     * Not gated by searchRound, so an answer that arrives late is still posted.
     */
    public void loadUserBalance() {
        model.fetchUserBalanceData().compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<UserBalanceData>() {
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

    /**
     * Accepts the request named by the id and partition key of the match last posted to
     * matchLiveData, so loadMatch must already have delivered a match. This call is not gated by
     * searchRound.
     */
    public void nextMatch() {
        MatchSearchData data = matchLiveData.getValue();
        model
            .acceptRequest(data.getId(), data.getPartitionKey())
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new BaseObserver<NullResult>() {
                @Override
                public void onFailure(int code, String message) {
                    Logger2.logWarning(SearchViewModel.getTag(), "-->onNextMatch onFailure");
                    errorLiveData.postValue(new ErrorItem(code, message));
                }

                @Override
                public void onSuccess(NullResult nullResult) {
                    Logger2.logWarning(SearchViewModel.getTag(), "-->onNextMatch onSuccess");
                    nextMatchSucceeded.postValue(true);
                }
            });
    }

    @Override
    public void registerEvents() {
        // The subscription is kept so that unregisterEvents can remove this same disposable.
        // Calling this twice overwrites the field, so only the last subscription is removed.
        disposable = EventBus.getInstance().observe(AppStateModel.class).subscribe(appState -> onAppStateChanged(appState));
        EventBusHelper.subscribe(disposable);
    }

    /**
     * Starts a new search round: answers still on their way for an earlier round are dropped, so
     * a late result cannot count as this round's host.
     */
    public void reset() {
        // Each loadMatch or searchUser callback compares the round it captured with this counter,
        // so incrementing it makes every answer still in flight stale.
        searchRound++;
    }

    public void loadMatch() {
        // Captured when the request is sent. Example: sent at round 3, then reset moves
        // searchRound to 4, so when the answer arrives 3 != 4 and it is discarded.
        final int round = searchRound;
        model.fetchMatchSearch().compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<MatchSearchData>() {
            @Override
            public void onFailure(int code, String des) {
                // Failures are gated too, so a stale error cannot show during the new round.
                if (round == searchRound) {
                    errorLiveData.postValue(new ErrorItem(code, des));
                }
            }

            @Override
            public void onSuccess(MatchSearchData data) {
                if (round == searchRound) {
                    matchLiveData.postValue(data);
                }
            }
        });
    }

    /**
     * Looks up the given user id with a fixed code and follows the same round check as loadMatch.
     */
    public void searchUser(String userId) {
        final int round = searchRound;
        model.searchUsers(userId, "P1307000").compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<SearchUserData>() {
            @Override
            public void onFailure(int code, String des) {
                if (round == searchRound) {
                    errorLiveData.postValue(new ErrorItem(code, des));
                }
            }

            @Override
            public void onSuccess(SearchUserData data) {
                if (round == searchRound) {
                    searchUserLiveData.postValue(data);
                }
            }
        });
    }

    /**
     * Builds the invite from the current match and searched user, so both LiveData must already
     * hold values. The biz fields and resource id and URL come from the match, and the target id
     * and source come from the user. The answer is not round-gated.
     */
    public void sendInvite() {
        MatchSearchData data = matchLiveData.getValue();
        SearchUserData userData = searchUserLiveData.getValue();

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
        model.requestInviteChannel(value).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<RtcChannelData>() {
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
