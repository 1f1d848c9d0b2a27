/*
 * Binds a phone number or an email to the current account through the API model, and publishes the
 * outcome through two LiveData fields. Both methods make the same bindAccount call and share the
 * same success and failure handling; they differ only in the leading type code and in which
 * argument slots are filled. Results are posted with postValue, which works from any thread.
 * MutableLiveData keeps its last value, so an observer attached later still receives the most
 * recent result or error.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.user.LoginModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import network.BaseObserver;
import network.RxUtils;

import apiservice.ApiServiceImpl;

public class BindLoginViewModel extends BaseViewModel<ApiServiceImpl> {
    
    public MutableLiveData<LoginModel> loginResult = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> errorResult = new MutableLiveData<>();
    
    public BindLoginViewModel(@NonNull Application application, ApiServiceImpl apiService) {
        super(application, apiService);
    }

    public void bindPhone(String phone, String smsCode) {
        // Type code 2 puts the phone in the second slot and the SMS code last, with the email code
        // and password slots null.
        model.loginWithCode(2, phone, null, null, smsCode)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorResult.postValue(new ErrorItem(code, msg));
                    }

                    @Override
                    public void onSuccess(LoginModel result) {
                        loginResult.postValue(result);
                    }
                });
    }
    
    public void bindEmail(String email, String emailCode, String password) {
        // Type code 1 fills the account, email code and password slots and leaves the SMS code
        // null.
        model.loginWithCode(1, email, emailCode, password, null)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        errorResult.postValue(new ErrorItem(code, msg));
                    }
                    
                    @Override
                    public void onSuccess(LoginModel result) {
                        loginResult.postValue(result);
                    }
                });
    }

    /**
     * Leaves the bind screen: the hosting activity finishes (after a successful bind, or on back).
     */
    public void finishLogin() {
        finish();
    }
}
