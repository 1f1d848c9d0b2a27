/*
 * Login screen offering Google, Facebook, phone-account and visitor sign-in. It shows only the
 * buttons the init config enables and marks the last used type. A button tap stores its type in
 * loginType and requires the agreement checkbox. If the box is unchecked, an agreement dialog
 * appears, and its Agree button replays that type through loginByType. Provider callbacks and the
 * account dialog pass credentials to LoginViewModel. The view model's results come back through
 * the observers set in onInitData, which save the session, fetch user info, then open the next
 * screen; errors open dialogs or toasts. The checkbox state and the last login type persist
 * through CacheStore.
 */
package com.obmenex.live.workshop.loginframe;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.login.LoginTypeModel;
import com.obmenex.live.basebean.user.FacebookUserModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.UserModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.LoginActivityBinding;
import com.obmenex.live.workshop.main.MainActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.model.ErrorItem;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;

import cache.CacheManager;
import cache.CacheStore;

import config.AppBuildConfig;

import dialog.AccountLoginDialog;
import dialog.AgreementDialog;

import app.login.FacebookLogin;
import app.login.GoogleSignInHelper;

import app.call.InitManager;
import app.call.LoginSession;

import app.dialog.ConfirmDialog;

import widget.AlertDialog;
import ui.ResourceUtils;
import ui.StatusBarUtils;

import app.common.EmptyChecks;
import app.common.Logger2;

public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginViewModel> implements View.OnClickListener {

    public static final String logTag = LoginActivity.class.getSimpleName();
    /*
     * Selected login type:
     * 1 Google
     * 2 Facebook
     * 4 mobile
     * 5 visitor
     * */
    public int loginType = 0;
    /**
     * Null while AppBuildConfig.googleDisabled, since initGoogleLogin returns before creating it;
     * callers check the flag or the reference first.
     */
    public GoogleSignInHelper googleHelper;
    /**
     * Always created in initFacebookLogin; onActivityResult uses it for every request code other
     * than 100.
     */
    public FacebookLogin facebookHelper;

    @Override
    public void setupStatusBar() {
        StatusBarUtils.applyTransparent(this, null);
    }

    @Override
    public LoginViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void onInitView() {
        bindClickListeners();
        initLoginFlow();
        loadInitConfig();
    }

    /**
     * Ends the provider session of the attempt stored in loginType: Google signs out and Facebook
     * logs out, while mobile, visitor and 0 do nothing. Called when an error dialog is closed or
     * declined.
     */
    public void cancelPendingLogin() {
        switch (loginType) {
            case 1:
                if (googleHelper != null) {
                    googleHelper.signOut();
                }
                break;
            case 2:
                if (facebookHelper != null) {
                    facebookHelper.logOut();
                }
                break;
        }
    }

    // --- View Setup ---
    public final void bindClickListeners() {
        binding.bottomFrame.setOnClickListener(this);
        binding.googleLoginButton.setOnClickListener(this);
        binding.middleFrame.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.topFrame.setOnClickListener(this);
    }

    // --- Init ---
    public final void initLoginFlow() {
        initGoogleLogin();
        initFacebookLogin();
    }

    // --- Init Config ---
    public final void loadInitConfig() {
        // Restores the persisted agreement flag and mirrors it on topFrame's selected state, which
        // serves as the checkbox's look.
        viewModel.checked.set(CacheStore.load(CacheManager.checkedKey()));
        binding.topFrame.setSelected(viewModel.checked.get());

        // Without an init model or its config, button visibility and last-used tags stay as the
        // layout defines them; the agreement text is set either way.
        InitModel initModel = InitManager.getInstance().getInitModel();
        if (initModel != null && initModel.getInitConfigInit() != null) {
            applyLoginTypes(initModel);
        }
        setupAgreementText();
    }

    public final void applyLoginTypes(InitModel initModel) {
        // The cached last type is read before the list check, so it is set even when the list is
        // empty, though updateButtonLayout then does not run.
        viewModel.loginType.set(CacheStore.load(CacheManager.loginTypeKey()));
        if (initModel.getListBtnInit() == null || EmptyChecks.isEmpty(initModel.getListBtnInit())) {
            return;
        }
        // Each entry with hide status 0 makes its button visible; other status values and unknown
        // codes change nothing, so an unlisted button keeps its layout visibility.
        for (LoginTypeModel item : initModel.getListBtnInit()) {
            if (item.getCodeLoginType().equals("Facebook") && item.getHideStatusLoginType() == 0) {
                binding.bottomFrame.setVisibility(View.VISIBLE);
            } else if (item.getCodeLoginType().equals("Google") && item.getHideStatusLoginType() == 0) {
                binding.googleLoginButton.setVisibility(View.VISIBLE);
            } else if (item.getCodeLoginType().equals("Mobile") && item.getHideStatusLoginType() == 0) {
                binding.middleFrame.setVisibility(View.VISIBLE);
            } else if (item.getCodeLoginType().equals("Visitor") && item.getHideStatusLoginType() == 0) {
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }
        updateButtonLayout();
    }

    // Marks the last used login type: 2 Facebook, 1 Google, 4 mobile, 5 visitor
    public final void updateButtonLayout() {
        // Example: a cached value of 1 shows googleLastTag and sets the other three tags
        // INVISIBLE. Type 4 also forces the mobile button visible even when the config hid it.
        if (viewModel.loginType.get() == 2) {
            showOnlyButton(binding.facebookLastTag, binding.googleLastTag, binding.mobileLastTag, binding.visitorLastTag);
        } else if (viewModel.loginType.get() == 1) {
            showOnlyButton(binding.googleLastTag, binding.facebookLastTag, binding.mobileLastTag, binding.visitorLastTag);
        } else if (viewModel.loginType.get() == 4) {
            binding.middleFrame.setVisibility(View.VISIBLE);
            showOnlyButton(binding.mobileLastTag, binding.googleLastTag, binding.facebookLastTag, binding.visitorLastTag);
        } else if (viewModel.loginType.get() == 5) {
            showOnlyButton(binding.visitorLastTag, binding.mobileLastTag, binding.googleLastTag, binding.facebookLastTag);
        } else {
            // For no recorded type (0) or an unknown one, the visitor tag is relabeled with the
            // quick-login text and shown in place of a last-used mark.
            binding.visitorLastTag.setText(R.string.login_quick);
            showOnlyButton(binding.visitorLastTag, binding.facebookLastTag, binding.mobileLastTag, binding.googleLastTag);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden tags' space, so the layout does not shift when
     * the marked button changes.
     */
    public final void showOnlyButton(View visible, View... others) {
        visible.setVisibility(View.VISIBLE);
        for (View view : others) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public final boolean isAgreementChecked() {
        // When unchecked, the agreement dialog opens and the caller stops; its Agree button later
        // resumes the same login through loginByType.
        if (!viewModel.checked.get()) {
            showAgreementDialog();
            return false;
        }
        return true;
    }

    // --- Init Google Login ---
    public final void initGoogleLogin() {
        // With Google disabled, no helper or callback is created, so googleHelper stays null.
        if (AppBuildConfig.googleDisabled) {
            return;
        }
        googleHelper = new GoogleSignInHelper(this);
        googleHelper.setCallback(new GoogleSignInHelper.SignInCallback() {
            @Override
            public void onSuccess(GoogleSignInAccount account) {
                // A null account is only logged; no login call is made.
                if (account == null) {
                    Logger2.logIfEnabled(logTag, "-->google login GoogleSignInAccount is null");
                    return;
                }
                // The account's ID token goes to the view model, and the outcome arrives through
                // the observers registered in onInitData.
                viewModel.loginWithUserId(account.getIdToken());
            }

            @Override
            public void onFailed(int statusCode) {
                Logger2.logIfEnabled(logTag, "-->google login onFailed reasonCode = " + statusCode);
                dismissLoading();
                // Two status codes get fixed messages; any other status shows the raw code in the
                // toast.
                if (statusCode == 12500) {
                    showToast("Service unavailable");
                } else if (statusCode == 12501) {
                    showToast(getString(R.string.login_cancel));
                } else {
                    showToast("google login error code:" + statusCode);
                }
            }
        });
    }

    // --- Init Facebook Login ---
    public final void initFacebookLogin() {
        facebookHelper = new FacebookLogin(this);
        facebookHelper.setCallback(new FacebookLogin.LoginCallback() {
            @Override
            public void onSuccess2(LoginResult loginResult, FacebookUserModel facebookUserModel) {
                dismissLoading();
                // The name is optional: when the profile model is empty, null is passed alongside
                // the access token string.
                String userName = EmptyChecks.isNotEmpty(facebookUserModel) ? facebookUserModel.getNameFacebookUser() : null;
                viewModel.loginWithFacebook(loginResult.getAccessToken().getToken(), userName);
            }

            @Override
            public void onError(int errorType, String message) {
                dismissLoading();
                // Only these two error types show a toast; any other type just closes the loading
                // indicator.
                switch (errorType) {
                    case 80001:
                        showToast(getString(R.string.login_cancel));
                        break;
                    case 80002:
                        showToast(getString(R.string.login_failed).concat(":").concat(message));
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 goes to the Google helper (absent while Google is disabled). Every other
        // result is handed to the Facebook callback manager.
        if (requestCode == 100) {
            if (googleHelper != null) {
                googleHelper.handleSignInResult(data);
            }
        } else {
            facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Each branch stores the attempt in loginType before starting it, because the agreement
        // dialog's Agree button replays whichever type was stored.
        if (v == binding.bottomFrame) {
            onEvent("E00003");
            loginType = 2;
            loginWithFacebook();
        } else if (v == binding.googleLoginButton) {
            onEvent("E00004");
            loginType = 1;
            loginWithGoogle();
        } else if (v == binding.middleFrame) {
            onEvent("E00104");
            loginType = 4;
            showPhoneLoginDialog();
        } else if (v == binding.titleText) {
            onEvent("E00009");
            loginType = 5;
            loginAsVisitor();
        } else if (v == binding.topFrame) {
            onEvent("E00005");
            // topFrame is the agreement checkbox: each tap flips the flag, updates the selected
            // look and persists the new value.
            viewModel.checked.set(!viewModel.checked.get());
            binding.topFrame.setSelected(viewModel.checked.get());
            CacheStore.save(CacheManager.checkedKey().withValue(viewModel.checked.get()));
        }
    }

    // --- Button Handlers ---
    public final void loginWithFacebook() {
        if (!isAgreementChecked()) {
            return;
        }
        // Loading stays up until a Facebook callback dismisses it.
        showLoading("");
        facebookHelper.login(this);
    }

    public final void loginWithGoogle() {
        if (!isAgreementChecked()) {
            return;
        }
        // The agreement check comes first, so a user may agree and still get this toast. This
        // check also keeps the null googleHelper from being used.
        if (AppBuildConfig.googleDisabled) {
            showToast("Google services are not enabled");
            return;
        }
        showLoading("");
        googleHelper.startSignIn();
    }

    public final void loginAsVisitor() {
        if (!isAgreementChecked()) {
            return;
        }
        showDefaultLoading();
        viewModel.loginAsVisitor();
    }

    public final void showPhoneLoginDialog() {
        if (!isAgreementChecked()) {
            return;
        }
        // Shown only after agreement; the submit callback closes the dialog and starts the account
        // login.
        AccountLoginDialog dialog = new AccountLoginDialog(this);
        dialog.setOnDismissListener(this::onAgreementDialogDismissed);
        dialog.setOnSubmitListener((account, password) -> onAccountSubmit(dialog, account, password));
        dialog.show();
    }

    private void onAgreementDialogDismissed(DialogInterface dialog) {
        ResourceUtils.onDialogDismissed(this);
    }

    private void onAccountSubmit(AccountLoginDialog dialog, String account, String password) {
        // Closes the dialog, shows loading and passes the credentials on; the result returns
        // through the onInitData observers.
        dialog.dismiss();
        showDefaultLoading();
        viewModel.loginWithAccount(account, password);
    }

    public final void loginByType(int loginType) {
        // Replays a login by its numeric type; 0 or any unlisted value does nothing.
        switch (loginType) {
            case 1:
                loginWithGoogle();
                break;
            case 2:
                loginWithFacebook();
                break;
            case 4:
                showPhoneLoginDialog();
                break;
            case 5:
                loginAsVisitor();
                break;
        }
    }

    public final void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setPositiveButton("Agree", view -> onAgreeClicked(dialog, view));
        dialog.show();
    }

    private void onAgreeClicked(AgreementDialog dialog, View view) {
        // Agreeing sets and persists the flag just as a tap on topFrame would, then resumes the
        // attempt stored in loginType.
        viewModel.checked.set(true);
        binding.topFrame.setSelected(viewModel.checked.get());
        CacheStore.save(CacheManager.checkedKey().withValue(viewModel.checked.get()));
        dialog.dismiss();
        loginByType(loginType);
    }

    public final void setupAgreementText() {
        // User agreement link
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The line reads: agree-to text, user agreement link, "and" text, privacy policy link.
        // Each link span covers its whole piece, and EXCLUSIVE_EXCLUSIVE keeps it from growing
        // over text inserted at its edges.
        SpannableString left = new SpannableString(getResources().getString(R.string.login_agree_to));
        SpannableStringBuilder center = new SpannableStringBuilder(getResources().getString(R.string.login_user_agreement));
        center.setSpan(new UserAgreementSpan(this), 0, center.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString right = new SpannableString(getResources().getString(R.string.login_and));
        SpannableStringBuilder rightClick2 = new SpannableStringBuilder(getResources().getString(R.string.login_privacy_policy));
        rightClick2.setSpan(new PrivacyPolicySpan(this), 0, rightClick2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(left).append(center).append(right).append(rightClick2);
        binding.subtitleText.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight hides
        // the press background.
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subtitleText.setHighlightColor(Color.TRANSPARENT);
    }

    // --- Lifecycle ---
    @Override
    public void onPause() {
        super.onPause();
        // Leaving and returning to the screen are tracked under the same page code, paired between
        // onPause and onResume.
        trackForward("P00003");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackLoad("P00003");
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes every span from the subtitle text so it no longer holds the span objects, each
        // of which keeps a reference to this activity.
        CharSequence title = binding.subtitleText.getText();
        if (title instanceof Spannable) {
            Spannable sp = (Spannable) title;
            Object[] spans = sp.getSpans(0, title.length(), Object.class);
            for (Object span : spans) {
                sp.removeSpan(span);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onInitData() {
        // The chain runs: loginResult triggers saveLoginUser, which requests user info, and
        // userInfo then opens the next screen. Errors from any step arrive through errorEvent.
        viewModel.loginResult.observe(this, this::saveLoginUser);
        viewModel.userInfo.observe(this, this::navigateAfterLogin);
        viewModel.errorEvent.observe(this, this::handleLoginError);
    }

    private void saveLoginUser(LoginModel loginModel) {
        // The session is saved before fetching user info because navigateAfterLogin reads the
        // status code from LoginSession.getLogin().
        LoginSession.getInstance().saveLogin(loginModel);
        viewModel.fetchUserInfo();
        // A zero type is not cached, so an earlier saved value is kept.
        if (viewModel.loginType.get() != 0) {
            CacheStore.save(CacheManager.loginTypeKey().withValue(viewModel.loginType.get()));
        }
    }

    private void navigateAfterLogin(UserModel loginModel) {
        dismissLoading();
        // Status code 6007 on the saved login opens LanguageActivity and any other code opens
        // MainActivity; finish then closes this screen.
        Intent intent = LoginSession.getInstance().getLogin().getStatusCodeLogin() == 6007
                ? new Intent(LoginActivity.this, LanguageActivity.class)
                : new Intent(LoginActivity.this, MainActivity.class);
        startActivity(copyIntentData(intent));
        finish();
    }

    private void handleLoginError(ErrorItem errorItem) {
        dismissLoading();
        // 6104 asks YES/NO: YES retries through resetLogin and NO cancels the pending login. 6100
        // and 6102 show the same register dialog with the server's message (6102 falls back to
        // the account tip). Any other code shows the server message.
        switch (errorItem.getErrorCode()) {
            case 6104: {
                AlertDialog dialog = new AlertDialog(this);
                dialog.setMessage(getString(R.string.register_device_tips_visitors));
                dialog.setPositiveButton("YES", view -> onRegisterConfirmed(dialog, view));
                dialog.setNegativeButton("NO", view -> onRegisterDeclined(dialog, view));
                dialog.show();
                break;
            }
            case 6100: {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setOnClickListener(this::cancelPendingLogin);
                // The shared confirm dialog has no text of its own: it shows the server's message.
                dialog.setMessage(messageOr(errorItem, R.string.register_device_tips_limit));
                dialog.show();
                break;
            }
            case 6102: {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setOnClickListener(this::cancelPendingLogin);
                // The server's message says what was refused (a wrong password, an account linked
                // elsewhere); the account tip stands in when it sends none.
                dialog.setMessage(messageOr(errorItem, R.string.register_device_tips_account));
                dialog.show();
                break;
            }
            default:
                showToast(errorItem.getErrorMessage());
                break;
        }
    }

    /** The error's message; the text of fallbackRes when the server sent none. */
    private String messageOr(ErrorItem errorItem, int fallbackRes) {
        String message = errorItem.getErrorMessage();
        // Null, empty or whitespace-only messages use the fallback; for example, "  " trims to
        // empty and yields the fallback string.
        return message == null || message.trim().isEmpty() ? getString(fallbackRes) : message;
    }

    private void onRegisterDeclined(AlertDialog dialog, View view) {
        // Declining closes the dialog and ends the provider session of the pending attempt.
        dialog.dismiss();
        cancelPendingLogin();
    }

    private void onRegisterConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        showDefaultLoading();
        viewModel.resetLogin();
    }
}
