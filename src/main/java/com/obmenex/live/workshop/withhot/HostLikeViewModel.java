/*
 * Loads liked-user pages into the shared likeList and reports each outcome through two single-shot
 * events. reloadData and loadNextPage adjust pageNum before loadData builds the request. The
 * callbacks roll pageNum back when a load-more page is empty or any load fails, so a later
 * load-more asks for the right page.
 */
package com.obmenex.live.workshop.withhot;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.obmenex.live.basebean.LikeModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import network.RxUtils;
import network.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

import app.common.Logger2;
import app.common.EmptyChecks;

public class HostLikeViewModel extends BaseViewModel<ApiServiceImpl> {
    private static final String TAG = HostLikeViewModel.class.getSimpleName();
    public int pageIndex;
    public int pageNum = 1;
    private int pageNumBeforeReload = 1;
    public int pageSize = 20;
    public List<LikeModel> likeList = new ArrayList<>();
    public SingleLiveEvent<Boolean> likeChangedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();

    public HostLikeViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    /**
     * loadType 1 replaces likeList and 2 appends to it; pageNum and pageSize are read when the
     * request is built, so callers must set pageNum first.
     */
    public void loadData(int loadType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("parmas", new ArrayMap<String, Object>());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        model.fetchLikePage(params).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<PageListModel<LikeModel>>() {
            @Override
            public void onSuccess(PageListModel<LikeModel> data) {
                if (loadType == 1) {
                    likeList.clear();
                }

                // Example: pageNum is 2, load-more raises it to 3, and page 3 comes back empty, so
                // pageNum returns to 2 and the next load-more asks for page 3 again.
                if (EmptyChecks.isEmpty(data.getList())) {
                    likeChangedEvent.postValue(false);
                    if (loadType == 2) {
                        pageNum -= 1;
                    }
                } else {
                    // The local name hides the field, so the field is reached through
                    // HostLikeViewModel.this.
                    List<LikeModel> likeList = data.getList();
                    HostLikeViewModel.this.likeList.addAll(likeList);
                    likeChangedEvent.postValue(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger2.logIfEnabled(TAG, "-->errorCode = " + code + "，errorMsg = " + msg);
                // The list is only cleared on success, so a failed reload restores the page number
                // saved by reloadData to match what is still on screen; a failed load-more undoes
                // its increment.
                if (loadType == 1) {
                    pageNum = pageNumBeforeReload;
                } else if (loadType == 2) {
                    pageNum -= 1;
                }
                errorEvent.postValue(new ErrorItem(code, msg));
            }
        });
    }

    public void loadNextPage(int loadType) {
        pageNum += 1;
        loadData(loadType);
    }

    public void reloadData(int loadType) {
        // Saves the current page so onFailure can put it back if page 1 fails to load.
        pageNumBeforeReload = pageNum;
        pageNum = 1;
        loadData(loadType);
    }
}
