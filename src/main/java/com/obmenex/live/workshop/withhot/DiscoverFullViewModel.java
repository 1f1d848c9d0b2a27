/*
 * Keeps the state behind a paged discover list: a page counter, region and language filters, the
 * rows gathered so far, and single-shot events for follow results, paging status and errors. Bus
 * events for filter changes and VIP status both restart at page 1 through refresh. refresh and
 * loadMore each adjust pageNum before loadDiscoverList sends buildRequestParams to the API. A
 * successful refresh clears the rows before appending the new page. A failure rolls the page
 * counter back so the next request asks for the same page again, and unregisterEvents disposes the
 * two subscriptions that registerEvents stores in fields.
 */
package com.obmenex.live.workshop.withhot;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.FilterDicModel;
import com.obmenex.live.basebean.list.DiscoverModel;
import com.obmenex.live.event.FilterEvent;
import com.obmenex.live.event.FollowUserStatusEvent;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.events.EventBus;
import app.events.EventBusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import network.BaseObserver;
import network.RxUtils;

public class DiscoverFullViewModel extends BaseViewModel<ApiServiceImpl> {

    public static final String TAG = "DiscoverFullViewModel";

    /**
     * Page the next request will ask for; refresh sets it to 1, loadMore adds 1, and failures or
     * empty load-more pages roll it back.
     */
    public int pageNum = 1;
    /**
     * pageNum as it was just before the last refresh, so a failed refresh can return to the page
     * the list had reached.
     */
    private int pageNumBeforeRefresh = 1;
    public int pageSize = 20;
    /**
     * Filter values sent with each request; an empty string means the key is left out of the
     * request entirely.
     */
    public String region = "";
    public String language = "";
    public Disposable filterDisposable;
    /**
     * Rows gathered across pages; cleared on a successful refresh and appended to on every
     * non-empty page.
     */
    public List<DiscoverModel> discoverList = new ArrayList<>();
    public int pageIndex;
    public SingleLiveEvent<DiscoverModel> followEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();
    /**
     * Index into discoverList of the chosen row, or -1 for none.
     */
    public int selectedIndex = -1;
    public Disposable vipStatusDisposable;

    public DiscoverFullViewModel(@NonNull Application application, ApiServiceImpl mApi) {
        super(application, mApi);
    }

    @Override
    public void registerEvents() {
        // Each subscription is stored in a field so unregisterEvents can dispose of it; filter
        // changes go to onFilterChanged, VIP status changes to handleVipStatus.
        EventBusHelper.subscribe(filterDisposable = EventBus.getInstance().observe(FilterEvent.class).subscribe(this::onFilterChanged));
        EventBusHelper.subscribe(vipStatusDisposable = EventBus.getInstance().observe(ChargeVipStatusModel.class).subscribe(this::handleVipStatus));
    }

    /**
     * Comparing with the constant first means a null status counts as not valid instead of
     * throwing.
     */
    private void handleVipStatus(ChargeVipStatusModel event) {
        // Auto refresh when VIP becomes valid
        if ("1".equals(event.getVipStatusChargeVipStatus())) {
            refresh(1);
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 获取当前选中的模型数据
     * Get currently selected model data
     *
     * @return DiscoverModel 当前选中的模型，如果无则返回null
     */
    public DiscoverModel getSelectedModel() {
        DiscoverModel model = null;
        // Returns null when nothing is selected or the list is empty; otherwise the index is used
        // as given, so it must lie within discoverList.
        if (selectedIndex != -1 && EmptyChecks.isNotEmpty(discoverList)) {
            model = discoverList.get(selectedIndex);
        }
        return model;
    }

    /**
     * Only one of language and region is kept: each matching entry sets its own field and clears
     * the other, so the last type-2 or type-3 entry wins. For example, a language entry followed
     * by a region entry leaves language empty and region set; entries of other types change
     * nothing.
     */
    private void onFilterChanged(FilterEvent event) {
        if (EmptyChecks.isEmpty(event.getDicInfoList())) {
            // 没有筛选条件时清空地区和语言字段
            // No filter: clear region and language
            language = "";
            region = "";
        } else {
            // 根据筛选字典列表重新设置参数
            // Rebuild parameters from filter dictionary list
            for (FilterDicModel dic : event.getDicInfoList()) {
                // itemType: 2=语言, 3=地区
                if (dic.getItemType() == 2) {
                    // 语言
                    language = dic.getDictKeyDictionary();
                    region = "";
                } else if (dic.getItemType() == 3) {
                    // 地区
                    language = "";
                    region = dic.getDictKeyDictionary();
                }
            }
        }
        
        // Any filter change, including clearing all filters, restarts from page 1 with the loading
        // indicator shown.
        showLoading();
        refresh(1);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(filterDisposable);
        EventBusHelper.unsubscribe(vipStatusDisposable);
    }

    
    /**
     * 用户关注操作
     * User follow operation
     *
     * @param discoverModel 要关注的用户数据
     * @param position      列表中的索引位置，用于局部刷新
     */
    public void followUser(DiscoverModel discoverModel, int position) {
        showLoading();
        
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", discoverModel.getUserIdDiscover());
        
        // 关注成功后直接修改本地数据
        // After follow success, modify local data directly
        model.setCount(discoverModel.getUserIdDiscover(), 0).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<NullResult>() {
            @Override
            public void onSuccess(NullResult userData) {
                dismissLoading();
                
                // 修改本地数据，传递 position 用于局部刷新
                // Modify local data, pass position for partial refresh
                discoverModel.setFollowStatusDiscover(1);
                // Recording the position on the model lets whoever observes followEvent update
                // just that row instead of the whole list.
                discoverModel.setCurPositionDiscover(position);
                
                // 通知UI刷新（传递修改后的用户数据）
                // Notify UI to refresh with modified user data
                followEvent.postValue(discoverModel);
                // 发布关注状态变化事件，用于其他页面刷新
                // Post follow status change event for other pages to refresh
                EventBus.getInstance().post(new FollowUserStatusEvent("1"));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Loading is dismissed on both outcomes so the indicator shown at the start of
                // followUser is not left on screen.
                dismissLoading();
                errorEvent.postValue(new ErrorItem(errorCode, errorMsg));
            }
        });
    }

    /**
     * 加载发现页面列表数据
     * Load discover page list data
     *
     * @param loadType 加载类型（1: 刷新，2: 加载更多）
     */
    public void loadDiscoverList(int loadType) {
        final int finalLoadType = loadType;
        
        model.fetchDiscoverPage(buildRequestParams()).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<PageListModel<DiscoverModel>>() {
            @Override
            public void onSuccess(PageListModel<DiscoverModel> discoverModelPageListModel) {
                // 刷新：清空列表
                // Refresh: clear list
                if (finalLoadType == 1) {
                    // Cleared only once a refresh succeeds, so a failed refresh keeps the rows
                    // already shown.
                    discoverList.clear();
                }
                
                if (EmptyChecks.isEmpty(discoverModelPageListModel.getList())) {
                    hasMoreEvent.postValue(false);
                    // 加载更多没有数据时，恢复页码
                    // Load more with no data, restore page number
                    if (finalLoadType == 2) {
                        // Undoes the increment from loadMore: on page 3, loadMore asks for page 4;
                        // if page 4 comes back empty, pageNum returns to 3 and the next loadMore
                        // asks for 4 again.
                        pageNum = pageNum - 1;
                    }
                } else {
                    discoverList.addAll(discoverModelPageListModel.getList());
                    hasMoreEvent.postValue(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger2.logIfEnabled(TAG, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                // A failed refresh restores the page saved by refresh (for example 3, not 1), and
                // a failed load-more steps back one, so pageNum never points past the last page
                // actually loaded. Other load types leave pageNum unchanged.
                if (finalLoadType == 1) {
                    pageNum = pageNumBeforeRefresh;
                } else if (finalLoadType == 2) {
                    pageNum = pageNum - 1;
                }
                errorEvent.postValue(new ErrorItem(errorCode, errorMsg));
            }
        });
    }

    /**
     * 构建请求参数
     * Build request parameters
     *
     * @return Map<String, Object> 请求参数
     */
    public final Map<String, Object> buildRequestParams() {
        // Filters go in a nested map under the key "parmas" and paging fields sit at the top
        // level; with only region set on page 2 this gives {parmas: {region}, pageNum: 2,
        // pageSize: 20}.
        Map<String, Object> params = new ArrayMap<>();
        Map<String, Object> innerParams = new ArrayMap<>();
        
        if (StringUtils.isNotEmpty(region)) {
            innerParams.put("region", region);
        }
        if (StringUtils.isNotEmpty(language)) {
            innerParams.put("language", language);
        }
        
        params.put("parmas", innerParams);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        
        return params;
    }

    /**
     * Saves the current page before resetting to 1 so a failed refresh can restore it; the type
     * passed on decides how loadDiscoverList treats the result, and every caller here passes 1.
     */
    public void refresh(int type) {
        pageNumBeforeRefresh = pageNum;
        pageNum = 1;
        loadDiscoverList(type);
    }

    /**
     * Advances the page before loading; loadDiscoverList undoes this when the page fails, or when
     * it comes back empty and type is 2.
     */
    public void loadMore(int type) {
        ++pageNum;
        loadDiscoverList(type);
    }
}
