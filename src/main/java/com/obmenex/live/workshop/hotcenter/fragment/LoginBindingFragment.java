/*
 * Links the signed-in account to a Facebook or Google identity. A button tap starts the chosen
 * provider's sign-in. Its callback hands the provider token to the view model: bindPhone for
 * Facebook, bindEmail for Google. A loginResult emission saves the session and finishes. An
 * errorResult emission is mapped by error code to a dialog or toast, and some codes sign the user
 * out of the provider that was used. loginType records which provider was tried last so retryLogin
 * knows which one to sign out.
 */
package com.obmenex.live.workshop.hotcenter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.call.InitManager;
import app.call.LoginSession;
import app.common.EmptyChecks;
import app.login.FacebookLogin;
import app.login.GoogleSignInHelper;

import config.AppBuildConfig;

import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.user.FacebookUserModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.FragmentBindLoginBinding;
import com.obmenex.live.uiviewmodel.BindLoginViewModel;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.netease.nim.uikit.R;

import app.dialog.ConfirmDialog;

import uitools.ActivityHelper;
import ui.ImageLoader;
import widget.AlertDialog;

public class LoginBindingFragment extends BaseFragment<FragmentBindLoginBinding, BindLoginViewModel> implements View.OnClickListener
{

    /**
     * 登录类型
     */
    public int loginType = 0;
    /**
     * FacebookLogin
     */
    public FacebookLogin facebookLogin;
    /**
     * GoogleSignInHelper
     */
    public GoogleSignInHelper googleLogin;
    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_bind_login;
    }
    @Override
    public int getBindingVariableId() {
        return 0;
    }
    @Override
    public void onInitView() {
        // Listeners are bound before the providers exist. A tap arriving before initLoginProviders
        // finishes would find facebookLogin or googleLogin still null.
        bindClickListeners();
        initLoginProviders();
        loadLogo();
    }
    public void onRetryClick() {
        ActivityHelper.showRetryDialog(requireActivity(), null);
    }
    @Override
    public void observeViewModel() {
        viewModel.loginResult.observe(this, this::onLoginSuccess);
        viewModel.errorResult.observe(this, this::onLoginError);
    }
    public int getTitleType() {
        return 0;
    }
    @Override
    public BindLoginViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(BindLoginViewModel.class);
    }
    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            viewModel.finishLogin();
        } else if (v == binding.facebookButton) {
            showDefaultLoading();
            loginType = 2;
            facebookLogin.login(getActivity());
        } else if (v == binding.googleButton) {
            // This check must stay ahead of startSignIn, because initGoogleLogin returns early in
            // this case and leaves googleLogin null.
            if (AppBuildConfig.googleDisabled){
                showToast("Google services are not enabled");
                return;
            }
            showDefaultLoading();
            loginType = 1;
            googleLogin.startSignIn();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is handed to the Google helper. Every other code goes to Facebook's
        // callback manager, so a Facebook request using 100 would never reach it.
        if (requestCode == 100){
            googleLogin.handleSignInResult(data);
        }else{
            facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * 注销当前第三方登录
     */
    public void retryLogin() {
        // Signs out only the provider recorded in loginType, and skips it if that helper was never
        // created.
        if (loginType == 1) {
            if (googleLogin != null) {
                googleLogin.signOut();
            }
        } else if (loginType == 2) {
            if (facebookLogin != null) {
                facebookLogin.logOut();
            }
        }
    }
    /**
     * @param error 登录失败
     */
    private void onLoginError(ErrorItem error) {
        dismissLoading();
        // Code 6104 offers a YES/NO dialog where YES signs out of the provider. Codes 6102 and
        // 6100 show a confirm dialog whose click signs out; 6102 uses a fixed string and 6100 uses
        // the server's message. Code 400 signs out at once and toasts. Any other code only toasts.
        switch (error.getErrorCode()) {
            case 6104:
                AlertDialog alertDialog = new AlertDialog(getContext());
                alertDialog.setMessage(getString(R.string.register_device_tips_visitors));
                alertDialog.setPositiveButton("YES", v -> onDialogYes(alertDialog, v));
                alertDialog.setNegativeButton("NO", v -> dismissDialog(alertDialog, v));
                alertDialog.show();
                break;
            case 6102:
                ConfirmDialog tipDialog = new ConfirmDialog(getContext());
                tipDialog.setOnClickListener(this::retryLogin);
                tipDialog.setMessage(getString(R.string.register_device_tips_account));
                tipDialog.show();
                break;
            case 6100:
                ConfirmDialog tipDialog1 = new ConfirmDialog(getContext());
                tipDialog1.setOnClickListener(this::retryLogin);
                tipDialog1.setMessage(error.getErrorMessage());
                tipDialog1.show();
                break;
            case 400:
                retryLogin();
                showToast(error.getErrorMessage());
                break;
            default:
                showToast(error.getErrorMessage());
                break;
        }
    }
    /**
     * @param alertDialog dismiss
     * @param v           dismiss
     */
    public static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
    /**
     * @param alertDialog dismiss
     * @param v           弹框执行
     */
    private void onDialogYes(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        retryLogin();
    }
    /**
     * @param model 登录信息成功
     */
    private void onLoginSuccess(LoginModel model) {
        dismissLoading();
        // The session is stored before finishLogin runs, so whatever the view model does on
        // finishing can already read it.
        LoginSession.getInstance().saveLogin(model);
        viewModel.finishLogin();
    }

    /**
     * 初始化第三方登录
     */
    public final void initLoginProviders() {
        initGoogleLogin();
        initFacebookLogin();
    }
    /**
     * 初始化Google Login
     */
    public final void initGoogleLogin() {
        if (AppBuildConfig.googleDisabled){
            return;
        }
        // The helper is created from the host activity, and its callbacks run on this fragment.
        // Both paths dismiss the loader that the button click showed.
        googleLogin = new GoogleSignInHelper(getActivity());
        googleLogin.setCallback(new GoogleSignInHelper.SignInCallback()
        {
            @Override
            public void onFailed(int code) {
                dismissLoading();
                // A Google status code of 12500 shows a fixed text and 12501 the login_cancel
                // string; any other code is shown as a number in the toast.
                if (code == 12500) {
                    showToast("Service unavailable");
                }else if (code == 12501) {
                    showToast(getString(R.string.login_cancel));
                }else {
                    showToast("google login error code:" + code);
                }
            }

            @Override
            public void onSuccess(GoogleSignInAccount account) {
                dismissLoading();
                if (account == null) {
                    return;
                }
                // An account with no photo sends an empty string rather than null to bindEmail.
                String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
                viewModel.bindEmail(account.getIdToken(), photoUrl, account.getDisplayName());
            }
        });
    }
    /**
     * 初始化initFacebookLogin
     */
    public final void initFacebookLogin() {
        facebookLogin = new FacebookLogin(getContext());
        facebookLogin.setCallback(new FacebookLogin.LoginCallback()
        {
            @Override
            public void onError(int errorCode, String message) {
                dismissLoading();
                // Code 80002 shows login_failed followed by ":" and the provider's message, and
                // 80001 shows login_cancel. Any other code only dismisses the loader, with no
                // toast.
                switch (errorCode) {
                    case 80002:
                        showToast(getString(R.string.login_failed).concat(":").concat(message));
                        break;
                    case 80001:
                        showToast(getString(R.string.login_cancel));
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onSuccess2(LoginResult result, FacebookUserModel userModel) {
                dismissLoading();
                // The name stays null when no Facebook user model came back; the access token is
                // still sent to bindPhone.
                String name = null;
                if (EmptyChecks.isNotEmpty(userModel)) {
                    name = userModel.getNameFacebookUser();
                }
                viewModel.bindPhone(result.getAccessToken().getToken(), name);
            }
        });
    }
    /**
     * 绑定事件
     */
    public final void bindClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.googleButton.setOnClickListener(this);
    }
    /**
     * 绑定LOGO
     */
    public final void loadLogo() {
        InitModel initModel = InitManager.getInstance().getInitModel();
        // The remote logo is loaded only when the init model and its config both exist, with
        // common_logo_default passed to ImageLoader as the fallback image. Otherwise the layout's
        // own image stays.
        if (initModel != null && initModel.getInitConfigInit() != null) {
            ImageLoader.loadImage(binding.logoView, initModel.getInitConfigInit().getAppProductLogoInitConfig(), R.mipmap.common_logo_default);
        }
        applyGradient(binding.gradientText);
    }
    /**
     * @param textView 渐变色
     */
    public final void applyGradient(TextView textView) {
        float textWidth = textView.getPaint().getTextSize();
        int textLength = textView.getText().length();
        // Both x coordinates are 0, so the gradient runs vertically from y=0 to y=100 pixels. With
        // REPEAT tiling, text taller than 100 pixels starts the gradient again.
        Shader shader = new LinearGradient(0, 0, 0, 100, Color.parseColor("#FFFF889A"), Color.parseColor("#FFFFFFFF"), Shader.TileMode.REPEAT);
        textView.getPaint().setShader(shader);
        // Setting a shader on the paint does not trigger a redraw by itself, so invalidate makes
        // the text repaint with the gradient.
        textView.invalidate();
    }
}
