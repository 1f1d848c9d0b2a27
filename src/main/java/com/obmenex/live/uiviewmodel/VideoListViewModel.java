/*
 * Pages through short videos, keeping loaded items in the plain list videos and signalling changes
 * through LiveData. pageNum is the page the next request asks for. refresh resets it to 1 and
 * remembers the old value, and loadMore increments it before loading. loadVideos rolls it back
 * when a request fails or an appended page comes back empty. deleteVideo and sendMsgEvent send
 * one-off requests, and updateHostInfo fills in one item's host data and reports where that item
 * now sits.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.ShortHostUserModel;
import com.obmenex.live.basebean.ShortVideoModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;

import network.RxUtils;
import network.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

import app.common.StringUtils;
import app.common.Logger2;
import app.common.EmptyChecks;

public class VideoListViewModel extends BaseViewModel<ApiServiceImpl> {

    public static final String TAG = "VideoListViewModel";
    public int pageNum = 1;
    /**
     * Saved by refresh so a failed refresh can put pageNum back where it was.
     */
    private int pageNumBeforeRefresh = 1;
    public int pageSize = 20;
    /**
     * Not LiveData; observers learn about changes from hasMore and updatedPosition and then read
     * this list.
     */
    public List<ShortVideoModel> videos = new ArrayList<>();
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();
    public MutableLiveData<Integer> updatedPosition = new MutableLiveData<>();
    public MutableLiveData<Integer> deleteResult = new MutableLiveData<>();

    public VideoListViewModel(@NonNull Application application, ApiServiceImpl apiServiceImpl) {
        super(application, apiServiceImpl);
    }

    public static String getTag() {
        return TAG;
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new ArrayMap<>();
        // The key is sent as written, with an empty map as its value, alongside the paging fields.
        params.put("parmas", new ArrayMap<>());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    public void refresh(int direction) {
        // Must be saved before pageNum is reset; otherwise the failure path in loadVideos would
        // restore 1.
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;
        loadVideos(direction);
    }

    // direction 1 refreshes the list, 2 appends the next page
    public void loadVideos(int direction) {
        model.fetchShortVideoPage(buildParams())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<PageListModel<ShortVideoModel>>() {
                    @Override
                    public void onSuccess(PageListModel<ShortVideoModel> videoModelPageListModel) {
                        if (direction == 1) {
                            // Cleared only once the response arrives, so the old list stays
                            // visible while a refresh is pending.
                            videos.clear();
                        }
                        // Example: on page 3, loadMore sets pageNum to 4; an empty page 4 posts
                        // hasMore false and steps back to 3, so the next loadMore asks for page 4
                        // again.
                        if (EmptyChecks.isEmpty(videoModelPageListModel.getList())) {
                            hasMore.postValue(false);
                            if (direction == 2) {
                                pageNum--;
                            }
                        } else {
                            videos.addAll(videoModelPageListModel.getList());
                            hasMore.postValue(true);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Example: with pageNum 5, refresh saves 5 and requests page 1; if that
                        // fails, pageNum returns to 5. A failed append from 5 to 6 also returns to
                        // 5, by the decrement below.
                        if (direction == 1) {
                            pageNum = pageNumBeforeRefresh;
                        } else if (direction == 2) {
                            pageNum--;
                        }
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void loadMore(int direction) {
        // Incremented before the request so buildParams sends the new page; loadVideos undoes this
        // on failure or an empty page only when direction is 2.
        pageNum += 1;
        loadVideos(direction);
    }

    public void deleteVideo(int status, String pk) {
        model.updateStatus(status, pk)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult nullResult) {
                        // Status 1 maps to 0, and any other status maps to 1.
                        int result = (status == 1 ? 0 : 1);
                        deleteResult.postValue(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void updateHostInfo(String userId, int position) {
        // An empty userId sends nothing. position is read when the request is sent; the response
        // updates that same item wherever it then sits in videos, or nothing if it is gone.
        if (StringUtils.isEmpty(userId)) return;
        ShortVideoModel video = videos.get(position);
        model.fetchShortHostUser(userId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ShortHostUserModel>() {
                    @Override
                    public void onSuccess(ShortHostUserModel model) {
                        // indexOf matches with the item's equals, and a result of -1 skips the
                        // update.
                        int currentPosition = videos.indexOf(video);
                        if (EmptyChecks.isNotEmpty(model) && currentPosition >= 0) {
                            videos.get(currentPosition).setProviderInfoShortVideo(model);
                            updatedPosition.postValue(currentPosition);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    public void sendMsgEvent(String userId, int msgEventType) {
        // A value of -1 sends nothing.
        if (msgEventType == -1) return;
        model.blockUser(userId, String.valueOf(msgEventType))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult nullResult) {
                        // Success and failure are only logged; no LiveData field changes.
                        Logger2.logWarning(TAG, "-->triggerMsgEvent onSuccess");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger2.logIfEnabled(TAG, "-->triggerMsgEvent onFailure errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                    }
                });
    }
}
