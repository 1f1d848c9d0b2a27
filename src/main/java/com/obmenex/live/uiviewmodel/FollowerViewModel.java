/*
 * Pages through the current user's followers twenty entries per request, collecting the rows in
 * followerList. refresh resets to page 1 and loadMore advances the page before calling
 * loadFollowers. The from flag there chooses between replacing and extending the list.
 * hasDataEvent reports whether the page returned rows, and errorEvent carries request failures.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obmenex.live.basebean.user.FollowersModel;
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
 * 粉丝列表
 */
public class FollowerViewModel extends BaseViewModel<ApiServiceImpl> {
    public int pageNum = 1;
    private int pageNumBeforeRefresh = 1;
    public int pageSize = 20;
    public List<FollowersModel> followerList = new ArrayList<>();
    public SingleLiveEvent<Boolean> hasDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();

    public FollowerViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);

    }


    public void loadMore(int from) {
        // Raised before the request is sent. An empty load-more reply lowers it again.
        ++pageNum;
        loadFollowers(from);
    }

    public void refresh(int from) {
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;
        loadFollowers(from);
    }

    // from: 1 = refresh, 2 = load more
    public void loadFollowers(int from) {
        model.fetchFollowersPage(pageNum, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PageListModel<FollowersModel>>() {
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
                    public void onSuccess(PageListModel<FollowersModel> result) {
                        if (from == 1) {
                            // Cleared only once a refresh succeeds, so a failed refresh keeps the
                            // rows already shown.
                            followerList.clear();
                        }

                        if (EmptyChecks.isEmpty(result.getList())) {
                            hasDataEvent.postValue(false);
                            if (from == 2) {
                                // Example: loadMore raises pageNum from 2 to 3. If page 3 comes
                                // back empty, pageNum goes back to 2, and a later loadMore
                                // requests page 3 again.
                                --pageNum;
                            }
                            return;
                        }
                        followerList.addAll(result.getList());
                        hasDataEvent.postValue(true);
                    }
                });
    }
}
