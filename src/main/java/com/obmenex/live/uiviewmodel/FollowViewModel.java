/*
 * Pages through the current user's following list twenty entries per request, collecting the rows
 * in followingList. refresh resets to page 1 and loadMore advances the page, and both then call
 * loadFollowing. Its from argument decides whether the list is replaced or extended. hasDataEvent
 * tells the view whether the page returned rows, and errorEvent carries failures.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obmenex.live.basebean.user.FollowingModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import network.BaseObserver;
import network.RxUtils;

import java.util.ArrayList;
import java.util.List;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;

/**
 * 关注列表
 */
public class FollowViewModel extends BaseViewModel<ApiServiceImpl> {
    public int pageNum = 1;
    private int pageNumBeforeRefresh = 1;
    public int pageSize = 20;
    public List<FollowingModel> followingList = new ArrayList<>();
    public SingleLiveEvent<Boolean> hasDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();

    public FollowViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);

    }

    public void loadMore(int from) {
        // Incremented before the request is sent. An empty reply or a failed request rolls it back.
        ++pageNum;
        loadFollowing(from);
    }

    public void refresh(int from) {
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;
        loadFollowing(from);
    }

    // from: 1 = refresh, 2 = load more
    public void loadFollowing(int from) {
        model.fetchFollowingPage(pageNum, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PageListModel<FollowingModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (from == 1) {
                            pageNum = pageNumBeforeRefresh;
                        } else if (from == 2) {
                            --pageNum;
                        }
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(PageListModel<FollowingModel> result) {
                        if (from == 1) {
                            // The list is cleared only after a refresh succeeds, so a failed
                            // refresh leaves the old rows in place.
                            followingList.clear();
                        }

                        if (EmptyChecks.isEmpty(result.getList())) {
                            hasDataEvent.postValue(false);
                            if (from == 2) {
                                // Example: loadMore moves pageNum from 3 to 4. If page 4 comes
                                // back empty, pageNum returns to 3, so the next loadMore asks for
                                // page 4 again.
                                --pageNum;
                            }
                            return;
                        }

                        followingList.addAll(result.getList());
                        hasDataEvent.postValue(true);
                    }
                });
    }
}
