/*
 * Fetches the tab menu and the filter dictionaries for HostTabFragment and hands the results back
 * through LiveData. Each request goes through RxUtils' schedulers transformer and a BaseObserver.
 * On success the menu is posted to menuLiveData, while filters are first expanded into filterList
 * and then signalled on filterLiveData. Any failure is posted to errorLiveData as an ErrorItem.
 * The fragment reads filterList directly when the filter signal arrives, so the list is filled
 * before the post.
 */
package com.obmenex.live.workshop.withhot;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basebean.FilterDicModel;
import com.obmenex.live.basebean.FilterModel;
import com.obmenex.live.basebean.list.DiscoverMenuModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import network.BaseObserver;
import network.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

import app.common.EmptyChecks;
import app.common.Logger2;

public class HostTabViewModel extends BaseViewModel<ApiServiceImpl> {
    /**
     * Log tag for the request callbacks.
     */
    public final String className = getClass().getSimpleName();
    /**
     * The flat list the filter dialog shows: language items, a separator, then region items. It is
     * refilled in place on each load, so anyone holding this reference sees the new entries.
     */
    public List<FilterDicModel> filterList = new ArrayList<>();
    public MutableLiveData<DiscoverMenuModel> menuLiveData = new MutableLiveData<>();
    public MutableLiveData<FilterModel> filterLiveData = new MutableLiveData<>();
    /**
     * Receives failures from both requests; the fragment shows them as toasts.
     */
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();

    public HostTabViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    public void loadMenus(String code) {
        // The page code from the fragment's arguments is sent as the only request parameter.
        Map<String, String> params = new ArrayMap<>();
        params.put("code", code);
        model.fetchDiscoverMenu(params).compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<DiscoverMenuModel>() {
            @Override
            public void onSuccess(DiscoverMenuModel discoverMenuModel) {
                Logger2.logWarning(className, "-->getDiscoverMenuList success");
                // postValue may be called from any thread. Observers get the value on the main
                // thread, and only the latest one if several are posted before delivery.
                menuLiveData.postValue(discoverMenuModel);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Logger2.logIfEnabled(className, "-->errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                errorLiveData.postValue(new ErrorItem(errorCode, errorMsg));
            }
        });
    }

    public void loadFilters() {
        model.fetchFilter().compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<FilterModel>() {
            @Override
            public void onSuccess(FilterModel filterModel) {
                // The filter model reaches the fragment only through buildFilters, which posts it
                // at its end.
                buildFilters(filterModel);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                errorLiveData.postValue(new ErrorItem(errorCode, errorMsg));
            }
        });
    }

    /**
     * Refills filterList. Language items get type 2, then a type 1 separator, then region items
     * get type 3. Two languages and three regions give six items, with the separator at index 2.
     */
    public final void buildFilters(FilterModel filterModel) {
        // A later load replaces the entries of an earlier one instead of adding to them.
        filterList.clear();
        // Both tag lists must be non-null, since the loops iterate over them directly.
        final List<DictionaryModel> languageFilters = filterModel.getTagLanguage();
        for (DictionaryModel languageFilter : languageFilters) {
            // Each dictionary entry is copied field by field into a new unchecked item, so the
            // dialog's check state never touches the response objects.
            final FilterDicModel item = new FilterDicModel();
            item.setIdDictionary(languageFilter.getIdDictionary());
            item.setCheck(false);
            item.setDictKeyDictionary(languageFilter.getDictKeyDictionary());
            item.setDictLabelDictionary(languageFilter.getDictLabelDictionary());
            item.setDictSortDictionary(languageFilter.getDictSortDictionary());
            item.setDictTypeDictionary(languageFilter.getDictTypeDictionary());
            item.setDictValueDictionary(languageFilter.getDictValueDictionary());
            item.setWeightDictionary(languageFilter.getWeightDictionary());
            item.setItemType(2);
            filterList.add(item);
        }
        // Separator item between the language and region groups
        if (EmptyChecks.isNotEmpty(languageFilters)) {
            filterList.add(new FilterDicModel(1));
        }
        final List<DictionaryModel> worldFilters = filterModel.getTagRegion();
        for (DictionaryModel worldFilter : worldFilters) {
            final FilterDicModel item = new FilterDicModel();
            item.setIdDictionary(worldFilter.getIdDictionary());
            item.setCheck(false);
            item.setDictKeyDictionary(worldFilter.getDictKeyDictionary());
            item.setDictLabelDictionary(worldFilter.getDictLabelDictionary());
            item.setDictSortDictionary(worldFilter.getDictSortDictionary());
            item.setDictTypeDictionary(worldFilter.getDictTypeDictionary());
            item.setDictValueDictionary(worldFilter.getDictValueDictionary());
            item.setWeightDictionary(worldFilter.getWeightDictionary());
            // Type 3 is the region type that updateFilterView shows as a flag.
            item.setItemType(3);
            filterList.add(item);
        }
        // Posted last so that observers find filterList complete.
        filterLiveData.postValue(filterModel);
    }
}
