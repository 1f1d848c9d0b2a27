/*
 * Holds paging and filter state for the hot list and fetches its pages for HostHotFragment.
 * refresh and loadMore set pageNum, then loadHotList records loadType and sends buildRequestParams
 * to the API. Pages are posted to hotListLiveData and failures to errorLiveData. Filter and VIP
 * status events from the bus trigger a refresh from page 1. Rolling pageNum back after an empty
 * load-more page is left to the fragment, while this class rolls it back only on failure.
 */
package com.obmenex.live.workshop.withhot;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.FilterDicModel;
import com.obmenex.live.basebean.list.HotModel;
import com.obmenex.live.event.FilterEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;
import app.common.StringUtils;
import app.events.EventBus;
import app.events.EventBusHelper;

import java.util.Map;

import io.reactivex.disposables.Disposable;

import network.BaseObserver;
import network.RxUtils;

public class HostHotViewModel extends BaseViewModel<ApiServiceImpl> {
    public int pageNum = 1;
    private int pageNumBeforeRefresh = 1;
    public int pageSize = 20;
    public String region = "";//地区
    public String language = "";//语言
    public Disposable filterDisposable;

    public int pageIndex;
    /**
     * Type of the most recent load, read by the fragment when a page arrives to choose between
     * replacing and appending rows.
     */
    public int loadType;

    public MutableLiveData<PageListModel> hotListLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();
    public Disposable vipStatusDisposable;

    public HostHotViewModel(@NonNull Application application, ApiServiceImpl mApi) {
        super(application, mApi);
    }

    @Override
    public void registerEvents() {
        EventBusHelper.subscribe(filterDisposable = EventBus.getInstance().observe(FilterEvent.class).subscribe(this::onFilterChanged));
        EventBusHelper.subscribe(vipStatusDisposable = EventBus.getInstance().observe(ChargeVipStatusModel.class).subscribe(this::onVipStatusChanged));
    }

    /**
     * Each type-2 or type-3 entry sets its own field and clears the other, so only the last such
     * entry takes effect; an empty list clears both fields.
     */
    private void onFilterChanged(FilterEvent event) {
        if (EmptyChecks.isEmpty(event.getDicInfoList())) {
            language = "";
            region = "";
        } else {
            for (FilterDicModel dic : event.getDicInfoList()) {
                // itemType: 2=语言, 3=地区 / itemType: 2=language, 3=region
                if (dic.getItemType() == 2) {
                    language = dic.getDictKeyDictionary();
                    region = "";
                } else if (dic.getItemType() == 3) {
                    region = dic.getDictKeyDictionary();
                    language = "";
                }
            }
        }
        showLoading();
        refresh(1);
    }

    private void onVipStatusChanged(ChargeVipStatusModel event) {
        // VIP valid: refresh list
        if ("1".equals(event.getVipStatusChargeVipStatus())) {
            refresh(1);
        }
    }

    /**
     * Empty filters are left out, and pageCode is always sent inside "parmas"; for page 2 with
     * only language set this gives {parmas: {language, pageCode}, pageNum: 2, pageSize: 20}.
     */
    public final Map<String, Object> buildRequestParams() {
        Map<String, Object> root = new ArrayMap<>();
        Map<String, Object> params = new ArrayMap<>();
        if (StringUtils.isNotEmpty(region)) {
            params.put("region", region);
        }
        if (StringUtils.isNotEmpty(language)) {
            params.put("language", language);
        }
        params.put("pageCode", "P1302000");
        root.put("parmas", params);
        root.put("pageNum", pageNum);
        root.put("pageSize", pageSize);
        return root;
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(filterDisposable);
        EventBusHelper.unsubscribe(vipStatusDisposable);
    }

    public void loadMore(int loadType) {
        ++pageNum;
        loadHotList(loadType);
    }

    /**
     * Saves pageNum first so a failed refresh can put it back.
     */
    public void refresh(int loadType) {
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;
        loadHotList(loadType);
    }

    public void loadHotList(int loadType) {
        // Set before the request, so a later call overwrites it even if an earlier response has
        // not arrived yet.
        this.loadType = loadType;
        model.fetchHotPage(buildRequestParams()).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<PageListModel<HotModel>>() {
            @Override
            public void onSuccess(PageListModel<HotModel> pageListModel) {
                hotListLiveData.postValue(pageListModel);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Uses the loadType captured for this request, not the field: a failed refresh
                // returns to the page saved by refresh, and a failed load-more steps back one.
                if (loadType == 1) {
                    pageNum = pageNumBeforeRefresh;
                } else if (loadType == 2) {
                    pageNum--;
                }
                errorLiveData.postValue(new ErrorItem(errorCode, errorMsg));
            }
        });
    }
}
