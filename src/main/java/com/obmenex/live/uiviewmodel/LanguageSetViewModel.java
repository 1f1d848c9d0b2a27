/*
 * Loads the native-language dictionary for a single-choice screen and exposes the chosen entry.
 * loadLanguages shows the loading indicator, dismisses it on both outcomes, and posts either the
 * full list or an ErrorItem. selectLanguage then picks an entry from that list by position and
 * publishes it through selectedLanguageLiveData.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.DictionaryModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import network.BaseObserver;
import network.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;

public class LanguageSetViewModel extends BaseViewModel<ApiServiceImpl> {
    
    public MutableLiveData<List<DictionaryModel>> languagesLiveData = new MutableLiveData<>();
    
    public MutableLiveData<ErrorItem> errorLiveData = new MutableLiveData<>();
    
    public MutableLiveData<DictionaryModel> selectedLanguageLiveData = new MutableLiveData<>();
    
    public LanguageSetViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }
    
    /**
     * Unlike ChooseLanguageViewModel, each load replaces the published list instead of appending
     * to it.
     */
    public void loadLanguages() {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("dictType", "native_language");
        model.fetchDictionaries(param)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<DictionaryModel>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoading();
                        errorLiveData.postValue(new ErrorItem(code, msg));
                    }
                    
                    @Override
                    public void onSuccess(List<DictionaryModel> result) {
                        dismissLoading();
                        languagesLiveData.postValue(result);
                    }
                });
    }
    
    public void selectLanguage(int position) {
        // Reads the last delivered list, so it needs a successful load and a position within the
        // list's bounds. A postValue that is still pending is not yet visible to getValue.
        selectedLanguageLiveData.postValue(languagesLiveData.getValue().get(position));
    }
}
