/*
 * Loads the native-language dictionary, tracks up to two chosen entries, and saves them.
 * loadLanguageList appends the results to languages. onLanguageToggled keeps selectedLanguages
 * ordered and capped at two, renumbers the index shown on each entry, and posts refreshEvent.
 * saveLanguages sends the keys of the first two selections, and every outcome travels through
 * SingleLiveEvent fields.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obmenex.live.basebean.DictionaryModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import network.BaseObserver;
import network.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

import app.common.Logger2;

public class ChooseLanguageViewModel extends BaseViewModel<ApiServiceImpl> {
    public static final String LOG_TAG = "ChooseLanguageViewModel";

    /**
     * Never cleared here, so each successful load appends another copy of the results.
     */
    public List<DictionaryModel> languages = new ArrayList<>();
    /**
     * Ordered by selection time, oldest first. onLanguageToggled keeps it at most two entries
     * long.
     */
    public List<DictionaryModel> selectedLanguages = new ArrayList<>();
    public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> loadSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> saveSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorItem> errorEvent = new SingleLiveEvent<>();

    public static String getLogTag() {
        return LOG_TAG;
    }

    public ChooseLanguageViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);

    }

    public void loadLanguageList() {
        Map<String, String> map = new HashMap<>();
        // LanguageSetViewModel sends the same dictionary query.
        map.put("dictType", "native_language");
        model.fetchDictionaries(map)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<DictionaryModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(List<DictionaryModel> result) {
                        Logger2.logWarning(LOG_TAG, "-->reqLanguageList success");
                        languages.addAll(result);
                        loadSuccessEvent.postValue(true);
                    }
                });
    }

    public final void notifyRefresh() {
        refreshEvent.postValue(true);
    }

    public void saveLanguages() {
        String lan1, lan2 = null;
        // Requires at least one selection. With only one, lan2 stays null and only lan1 carries a
        // key.
        if (selectedLanguages.size() >= 2) {
            lan1 = selectedLanguages.get(0).getDictKeyDictionary();
            lan2 = selectedLanguages.get(1).getDictKeyDictionary();

        } else
            lan1 = selectedLanguages.get(0).getDictKeyDictionary();
        model.rejectRequest(lan1, lan2)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        saveSuccessEvent.postValue(true);
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        saveSuccessEvent.postValue(true);
                    }
                });
    }

    /**
     * Expects the caller to have already flipped data's selected flag: a selected entry is
     * appended, and a deselected one is removed.
     */
    public void onLanguageToggled(DictionaryModel data, int position) {
        if (data.isSelectedDictionary()) {
            // Example with A(1) and B(2) chosen when C is selected: A is deselected and dropped, B
            // becomes index 1, and C is appended as index 2.
            if (selectedLanguages.size() == 2) {
                selectedLanguages.get(0).setSelectedDictionary(false);
                selectedLanguages.remove(0);
                data.setIndexDictionary(2);
                selectedLanguages.get(0).setIndexDictionary(1);
            } else if (selectedLanguages.size() == 1) {
                data.setIndexDictionary(2);
            } else
                data.setIndexDictionary(1);
            selectedLanguages.add(data);
        } else {
            selectedLanguages.remove(data);
            // The one left moves to the front, so its shown order becomes 1.
            if (selectedLanguages.size() == 1) {
                selectedLanguages.get(0).setIndexDictionary(1);
            }
        }
        notifyRefresh();
    }
}
