/*
 * Sends login requests for user id, account, visitor and Facebook sign-in, and publishes the
 * results as LiveData. Each login method records loginType and the credentials it used, builds a
 * RegisterModel with reset status 0 and runs it through the scheduler transformer from RxUtils.
 * resetLogin rebuilds the request only from that stored state, so it depends on an earlier login
 * method having set it. fetchUserInfo loads the current user, saves a non-empty result in
 * LoginSession and posts it to userInfo.
 */
package com.obmenex.live.workshop.loginframe;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.obmenex.live.basebean.login.RegisterModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.UserModel;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;

import network.RxUtils;
import network.BaseObserver;

import apiservice.ApiServiceImpl;

import app.call.LoginSession;

import app.common.Logger2;
import app.common.EmptyChecks;

/**
 * Every login variant goes through registerUser, and results are published to loginResult or
 * errorEvent. loginType, account, password and nickname remember the last attempt so resetLogin
 * can replay it.
 */
public class LoginViewModel extends BaseViewModel<ApiServiceImpl> {
    /**
     * Log tag for every message here; getTag returns it too.
     */
    public static final String TAG = "LoginViewModel";
    /**
     * Login type: FACEBOOK-2 ACCOUNT-4 VISITOR-5
     */
    public ObservableInt loginType = new ObservableInt(0);
    public ObservableBoolean checked = new ObservableBoolean(false);
    /**
     * Receives the LoginModel from every successful registerUser call, including resetLogin.
     * postValue lets the observer callbacks deliver from any thread, and observers receive the
     * value on the main thread.
     */
    public MutableLiveData<LoginModel> loginResult = new MutableLiveData<>();
    public MutableLiveData<UserModel> userInfo = new MutableLiveData<>();
    /**
     * Shared by all login requests and fetchUserInfo, so the event alone does not tell which
     * request failed.
     */
    public MutableLiveData<ErrorItem> errorEvent = new MutableLiveData<>();

    /**
     * account holds the user id for type 1, the Facebook id for type 2, the user name for type 4,
     * and null for visitors. nickname is set only by loginWithFacebook and is never cleared by the
     * other methods.
     */
    public String account, nickname;
    /**
     * The password of the last account login (type 4), sent again by resetLogin; cleared by the
     * other login types.
     */
    public String password;

    /**
     * The base class keeps the service as model; each request method casts it back to
     * ApiServiceImpl.
     */
    public LoginViewModel(@NonNull Application application, ApiServiceImpl model) {
        super(application, model);
    }

    public void loginWithUserId(String userName) {
        // Type 1 passes the user name as the constructor's second argument, which resetLogin
        // reuses from account. The password is cleared.
        loginType.set(1);
        account = userName;
        password = null;
        RegisterModel registerModel = new RegisterModel(1, userName);
        registerModel.setResetStatusRegister(0);
        ((ApiServiceImpl) model).registerUser(registerModel)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel dataInfo) {
                        loginResult.postValue(dataInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                });
    }

    public void loginWithAccount(String userName, String pwd) {
        loginType.set(4);
        // Credentials go through separate setters. Account and password are kept, so a later
        // resetLogin (after 6104) sends the same credentials again.
        account = userName;
        password = pwd;
        RegisterModel registerModel = new RegisterModel(4, null);
        registerModel.setResetStatusRegister(0);
        registerModel.setAccountRegister(userName);
        registerModel.setPwdRegister(pwd);
        ((ApiServiceImpl) model).registerUser(registerModel)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel dataInfo) {
                        Logger2.logWarning(TAG, "-->account login success");
                        loginResult.postValue(dataInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(TAG, "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                });
    }

    /**
     * Both account and password are cleared, so a resetLogin after a visitor login sends
     * RegisterModel(5, null).
     */
    public void loginAsVisitor() {
        loginType.set(5);
        account = null;
        password = null;
        RegisterModel registerModel = new RegisterModel(5, null);
        registerModel.setResetStatusRegister(0);
        ((ApiServiceImpl) model).registerUser(registerModel)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel dataInfo) {
                        Logger2.logWarning(TAG, "-->visitor login success");
                        loginResult.postValue(dataInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(TAG, "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                });
    }

    /**
     * This replays the last loginType with reset status 1, while first attempts always send 0. If
     * no login ran before, type 0 is sent. The nickname is added only for type 2; an account login
     * (type 4) sends its account and password as userName and passWord, the others send the
     * account as the third-party token.
     */
    public void resetLogin() {
        // Example: after loginWithFacebook("f1", "Ann") this builds RegisterModel(2, "f1") with
        // name "Ann". After loginWithAccount("u", "p") it builds RegisterModel(4, null) with
        // account "u" and password "p". Both are sent with reset status 1.
        int register = loginType.get();
        RegisterModel registerModel = new RegisterModel(register, register == 4 ? null : account);
        registerModel.setResetStatusRegister(1);
        if (register == 2) {
            registerModel.setNameRegister(nickname);
        }
        if (register == 4) {
            registerModel.setAccountRegister(account);
            registerModel.setPwdRegister(password);
        }
        ((ApiServiceImpl) model).registerUser(registerModel)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel dataInfo) {
                        Logger2.logWarning(TAG, "-->reset login success");
                        loginResult.postValue(dataInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(TAG, "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                });
    }

    public void loginWithFacebook(String facebookId, String facebookName) {
        loginType.set(2);
        account = facebookId;
        // The id and name are stored before the request, so resetLogin can send both again.
        nickname = facebookName;
        password = null;
        RegisterModel registerModel = new RegisterModel(2, facebookId);
        registerModel.setResetStatusRegister(0);
        registerModel.setNameRegister(facebookName);
        ((ApiServiceImpl) model).registerUser(registerModel)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel dataInfo) {
                        Logger2.logWarning(TAG, "-->facebook login success");
                        loginResult.postValue(dataInfo);
                        // The type is set to 2 again only while the stored account is still this
                        // Facebook id, so a later login attempt keeps its own type.
                        if (facebookId != null && facebookId.equals(account)) loginType.set(2);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(TAG, "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                });
    }

    /**
     * Does not touch loginType or the stored credentials.
     */
    public void fetchUserInfo() {
        ((ApiServiceImpl) model).fetchUser()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel dataInfo) {
                        Logger2.logWarning(TAG, "-->getLoginUserInfo success");
                        // Only a non-empty user is saved to the session, but the value is posted
                        // to userInfo either way, so observers see empty results too.
                        if (EmptyChecks.isNotEmpty(dataInfo)) LoginSession.getInstance().saveUser(dataInfo);
                        userInfo.postValue(dataInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(TAG, "-->errorCode = " + code + "，errorMsg = " + msg);
                        errorEvent.postValue(new ErrorItem(code, msg));
                    }

                });
    }

    public static String getTag() {
        return TAG;
    }
}
