/*
 * Loads a user's profile by id through the API service and publishes the result or the error code
 * and message on two LiveData fields for an observing screen. It also builds wrapping flexbox
 * layout managers for tag-style lists.
 */
package com.obmenex.live.workshop.hotcenter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.MySelfModel;
import com.obmenex.live.basebean.VideoModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import apiservice.ApiServiceImpl;

import network.BaseObserver;
import network.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class HostUserViewModel
        extends BaseViewModel<ApiServiceImpl>
{
    /**
     * Both fields are set with `postValue`, so the result callbacks may run on any thread.
     */
    public MutableLiveData<MySelfModel> userLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();

    public List<VideoModel> videoList = new ArrayList<>();

    public HostUserViewModel(
            @NonNull
                    Application application,
            ApiServiceImpl apiService
    )
    {
        super(application, apiService);
    }

    /**
     * Returns a new manager on each call, because one layout manager can serve only one
     * RecyclerView.
     */
    public FlexboxLayoutManager createLayoutManager(Context ctx)
    {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(ctx);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    public void loadUserInfo(String userId)
    {
        // Each call starts a new request. Success posts the model, and failure posts the code and
        // message as an `ErrorItem`.
        model.fetchMySelf(userId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MySelfModel>()
                {
                    @Override
                    public void onFailure(int code, String msg)
                    {
                        errorLiveData.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(MySelfModel mySelfModel)
                    {
                        userLiveData.postValue(mySelfModel);
                    }

                });

    }
}
