/*
 * Fetches pages of new hosts for HostNewFragment and holds the paging state and the current region
 * or language filter. It listens on the app event bus for filter changes and VIP status changes. A
 * filter change always reloads from page 1, and a VIP status change reloads only when the status
 * is "1". reloadHosts and loadNextHosts set pageNum before loadHosts builds the request from
 * buildParams. Results and errors go out through two LiveData fields, and loadType tells the
 * fragment which kind of load was started last.
 */
package com.obmenex.live.workshop.withhot;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.FilterDicModel;
import com.obmenex.live.basebean.list.NewHostModel;
import com.obmenex.live.event.FilterEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;

import network.RxUtils;
import network.BaseObserver;

import java.util.Map;

import apiservice.ApiServiceImpl;

import app.events.EventBus;
import app.events.EventBusHelper;

import app.common.StringUtils;
import app.common.EmptyChecks;

import io.reactivex.disposables.Disposable;

public class HostNewViewModel extends BaseViewModel<ApiServiceImpl> {
    /**
     * Both subscriptions are kept in fields so unregisterEvents can hand them to
     * EventBusHelper.unsubscribe.
     */
    public Disposable filterDisposable;
    public Disposable chargeVipDisposable;
    public MutableLiveData<PageListModel> pageLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();
    /**
     * Set at the start of each loadHosts call and read by the fragment when a page or error
     * arrives.
     */
    public int loadType;
    public int pageNum = 1;
    private int pageNumBeforeReload = 1;
    public int pageSize = 20;
    public String region = "";
    public String language = "";

    public HostNewViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    @Override
    public void registerEvents() {
        filterDisposable = EventBus.getInstance().observe(FilterEvent.class).subscribe(filterEvent -> onFilterChanged(filterEvent));
        EventBusHelper.subscribe(filterDisposable);

        chargeVipDisposable = EventBus.getInstance().observe(ChargeVipStatusModel.class).subscribe(chargeVipStatusModel -> onChargeVipChanged(chargeVipStatusModel));
        EventBusHelper.subscribe(chargeVipDisposable);
    }

    private void onFilterChanged(FilterEvent event) {
        // An empty filter list clears both filters.
        if (EmptyChecks.isEmpty(event.getDicInfoList())) {
            language = "";
            region = "";
        } else {
            // Language and region exclude each other: a type 2 entry sets language and clears
            // region, and type 3 does the reverse. The last such entry wins, and entries of other
            // types change nothing. Example: entries of type 2 then type 3 leave language empty
            // and region set.
            for (FilterDicModel dic : event.getDicInfoList()) {
                if (dic.getItemType() == 2) {
                    language = dic.getDictKeyDictionary();
                    region = "";
                } else if (dic.getItemType() == 3) {
                    language = "";
                    region = dic.getDictKeyDictionary();
                }
            }
        }
        // Any filter change shows the loader and reloads from page 1 with the new values.
        showLoading();
        reloadHosts(1);
    }


    private void onChargeVipChanged(ChargeVipStatusModel vipStatusModel) {
        // Reloads only when the status equals "1"; with the literal on the left, a null status
        // simply skips the reload.
        if ("1".equals(vipStatusModel.getVipStatusChargeVipStatus())) {
            reloadHosts(1);
        }
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(filterDisposable);
        EventBusHelper.unsubscribe(chargeVipDisposable);
    }

    public void reloadHosts(int type) {
        // Saves the page so a failed reload can put it back in onFailure.
        pageNumBeforeReload = pageNum;
        pageNum = 1;
        loadHosts(type);
    }
    public void loadNextHosts(int type) {
        // A failed or empty load-more is undone by the fragment, not here.
        pageNum += 1;
        loadHosts(type);
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new ArrayMap<>();
        Map<String, Object> parmasMap = new ArrayMap<>();
        // Region and language are sent only when non-empty, while pageCode is always sent; pageNum
        // and pageSize are read at call time.
        if (StringUtils.isNotEmpty(region)) {
            parmasMap.put("region", region);
        }
        if (StringUtils.isNotEmpty(language)) {
            parmasMap.put("language", language);
        }
        parmasMap.put("pageCode", "P1303000");
        params.put("parmas", parmasMap);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    public void loadHosts(int type) {
        loadType = type;
        Map<String, Object> params = buildParams();

        model.fetchNewHostPage(params).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<PageListModel<NewHostModel>>() {
            @Override
            public void onSuccess(PageListModel<NewHostModel> data) {
                pageLiveData.postValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only a failed reload restores pageNum here. Example: pageNum is 5, refresh sets
                // it to 1, the call fails, and pageNum returns to 5.
                if (type == 1) {
                    pageNum = pageNumBeforeReload;
                }
                errorLiveData.postValue(new ErrorItem(code, msg));
            }
        });
    }

    public int getLoadType() {
        return loadType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
