/*
 * Decides where the app goes at launch. onInitView first handles relaunches: during a call it
 * closes, and when other screens are already open it either forwards the launch link or route
 * extras (signed-in user) or just closes. Otherwise it asks the view model for init data, or first
 * waits on a connectivity receiver when offline. The four LiveData observers then chain the steps:
 * init result, optional upgrade check and dialog, login refresh, then user fetch. Each step ends
 * in the login, language or main screen, and a failed step arrives as an empty model with its own
 * fallback.
 */
package com.obmenex.live.workshop.golaunch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.basebean.AppUpgradeModel;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.UserModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.SplashRootActivityBinding;
import com.obmenex.live.workshop.loginframe.LanguageActivity;
import com.obmenex.live.workshop.loginframe.LoginActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.ui.BaseWebActivity;
import com.netease.nim.uikit.R;

import java.util.List;

import app.common.EmptyChecks;
import app.common.AppUtils;
import app.common.UrlUtils;
import app.common.Logger2;
import app.common.StringUtils;
import app.common.ValueReader;
import app.common.DeviceInfo2;
import app.call.LoginSession;
import app.call.InitManager;
import app.rtc.RtcManager;
import app.rtc.RtcEngine2;
import config.AdInfoHolder;
import manager.AppManager;
import network.ApiClient;
import widget.AlertDialog;
import ui.ResourceUtils;
import ui.StatusBarUtils;

public class SplashRootActivity extends BaseActivity<SplashRootActivityBinding, SplashRootViewModel> {

    public static final String TAG = SplashRootActivity.class.getSimpleName();

    /**
     * Non-null only between registerNetworkReceiver and unregisterNetworkReceiver, so the null
     * check there stops a second unregister (from onReceive and then onDestroy).
     */
    public NetworkReceiver networkReceiver = null;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        //设置布局文件
        return R.layout.splash_root_activity;
    }

    @Override
    public int getBindingVariableId() {
        //指定BR文件ID
        return 0;
    }

    @Override
    public SplashRootViewModel createViewModel() {
        //获取ViewModel
        return ViewModelProviders.of(this, AppVMFactory.getInstance(this.getApplication()))
                .get(SplashRootViewModel.class);
    }

    /**
     * Each observer is one step of the startup chain; the view model posts null when a request
     * fails, so every handler treats an empty model as failure.
     */
    @Override
    public void onInitData() {
        //监听ViewModel数据
        viewModel.initLiveData.observe(this, this::onInitReceived);

        viewModel.loginLiveData.observe(this, this::onLoginReceived);

        viewModel.userLiveData.observe(this, this::onUserReceived);

        viewModel.upgradeLiveData.observe(this, this::onUpgradeReceived);
    }

    @Override
    public void onPause() {
        //跟踪
        super.onPause();

        trackForward("P00001");
    }

    @Override
    public void onInitView() {
        // During an active RTC channel or with video on, the splash closes at once, so no startup
        // request or navigation runs over the call.
        if(isInCall()) {
            finish();
            return;
        }

        // Other live screens mean the app is already running: a signed-in user gets the launch
        // link or route extras forwarded, anyone else just sees this splash close over the
        // existing screens.
        if(AppManager.hasActivities() && hasOpenScreens()) {
            if(LoginSession.getInstance().isLoggedIn()) {
                dispatchLaunchIntent();
                return;
            }
            finish();
            return;
        }
        // Offline, the init request waits until NetworkReceiver sees a connection; nothing else
        // moves the flow forward meanwhile.
        if(!DeviceInfo2.isNetworkConnected()) {
            showToastRes(R.string.base_net_error);
            registerNetworkReceiver();
        }else {
            viewModel.fetchInit();
        }
    }

    @Override
    public void setupStatusBar() {
        //透明状态栏
        StatusBarUtils.applyTransparent(this, null);
    }

    @Override
    public void onDestroy() {
        //取消订阅
        super.onDestroy();

        // Covers a screen that goes away before any connection came; the null guard makes this do
        // nothing if onReceive already unregistered.
        unregisterNetworkReceiver();
    }

    @Override
    public void onResume() {
        //跟踪
        super.onResume();

        trackLoad("P00001");
    }

    /**
     * Whether a screen other than this splash is open and not finishing. AppManager.hasActivities
     * also counts screens that are finished but not yet destroyed (the main screen right after a
     * relogin sent the user back here), which don't make the app already running.
     */
    public final boolean hasOpenScreens() {
        for (Activity activity : AppManager.getActivityStack()) {
            if (activity != this && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters: a main/web link is handled by handleSchemeIntent first, any other link or a
     * route/tab extra opens the main screen, and with neither the splash simply closes.
     */
    public final void dispatchLaunchIntent() {
        if(handleSchemeIntent()) return;
        if(handleRouteIntent()) return;

        finish();
    }

    public final void closeWebPages(List<String> closeUrls) {
        // Matching is by substring in closeMatchingWebPages: each BaseWebActivity in the stack
        // whose URL contains one of the entries is finished.
        if(EmptyChecks.isEmpty(closeUrls)) return;
        for(Activity activity : AppManager.getActivityStack()) {
            if(activity instanceof BaseWebActivity) {
                closeMatchingWebPages(closeUrls, ((BaseWebActivity) activity));
            }
        }
    }

    public final boolean handleSchemeIntent() {
        // Any exception inside returns false, and handleRouteIntent then still sees the link and
        // opens the main screen.
        try {
            Uri uri = getIntent().getData();
            if (uri == null) {
                //没有Uri数据
                return false;
            }

            String host = uri.getHost();
            String path = uri.getPath();

            //用于从手机直接启动APP或者其他APP打开APP，然后跳转到对应的页面
            //main/web?url=${url}&closeUrls=${closeUrls}
            // Any other link is left to handleRouteIntent, which opens the main screen with it.
            if (!"main".equals(host) || !"/web".equals(path)) {
                return false;
            }
            if ("main".equals(host)) {
                //内部WebView页面
                if ("/web".equals(path)) {
                    // Example: a link with host main, path /web, url=P and closeUrls=a,b first
                    // finishes web pages whose URL contains a or b, then opens P only if it is on
                    // the API server.
                    String url = uri.getQueryParameter("url");
                    String closeUrls = uri.getQueryParameter("closeUrls");
                    //关闭栈中已打开的对应网页
                    if(StringUtils.isNotEmpty(closeUrls)) {
                        closeWebPages(UrlUtils.splitComma(closeUrls));
                    }
                    //打开网页
                    if(StringUtils.isNotEmpty(url) && isServerPage(Uri.parse(url))) {
                        BaseWebActivity.start(this, url);
                    }
                }
            }
            // Reached for every main/web link, even when url was empty or off-server and no page
            // opened; returning true then keeps dispatchLaunchIntent from opening the main screen.
            finish();
        }catch (Exception ignore) {
            return false;
        }
        return true;
    }

    /**
     * Whether a link's page lies on the server the app talks to (same scheme and host): the web
     * container hands its pages the signed-in user, so a launch link opens no other site there.
     */
    public static boolean isServerPage(Uri page) {
        // Hosts are compared ignoring case; a page with no host never matches because
        // equalsIgnoreCase(null) is false. Example: same host but http against an https server
        // gives false.
        Uri server = Uri.parse(ApiClient.baseUrl);
        return server.getHost() != null && server.getHost().equalsIgnoreCase(page.getHost())
                && server.getScheme().equalsIgnoreCase(page.getScheme());
    }

    public final boolean handleRouteIntent() {
        Uri uri = getIntent().getData();

        if(uri != null) {
            // goToMain has finished this screen: the caller must not finish it again.
            goToMain();
            return true;
        }

        Bundle bundle = getIntent().getExtras();
        if(bundle == null) return false;

        // Without a link, only a non-empty route or tab extra leads to the main screen; otherwise
        // the caller just closes the splash.
        String value = ValueReader.getIntentString(getIntent(), "route");
        String tag = ValueReader.getIntentString(getIntent(), "tab");

        //带有路由参数时进入主页
        if(StringUtils.isNotEmpty(value) || StringUtils.isNotEmpty(tag)) {
            goToMain();
            return true;
        }
        return false;
    }

    private void onInitReceived(InitModel model) {
        // A failed init posts null; handleInitResult then chooses between cached data and the
        // retry dialog.
        if(EmptyChecks.isEmpty(model)) {
            handleInitResult();
            return;
        }

        //缓存初始化配置
        if(model != null) {
            // Kept in static AdInfoHolder fields before any navigation, so screens opened later
            // can read them.
            AdInfoHolder.h5VersionInitConfig = model.getInitConfigInit().getH5VersionInitConfig();
            AdInfoHolder.appProductLogoInitConfig = model.getInitConfigInit().getAppProductLogoInitConfig();

            //有版本更新，获取更新信息
            if(model.getUpdateStatusInit() == 1) {
                // A status of 1 triggers the upgrade fetch; the loading shown here is dismissed in
                // onUpgradeReceived whatever the outcome. Any other status goes straight to
                // loadUserOrLogin.
                showDefaultLoading();

                viewModel.fetchAppUpgrade();
                return;
            }
        }
        loadUserOrLogin();
    }

    private void onUpgradeReceived(AppUpgradeModel model) {
        // A failed upgrade fetch posts null and lands in loadUserOrLogin, so it never blocks
        // startup.
        dismissLoading();
        //有更新数据时才弹窗
        if(EmptyChecks.isNotEmpty(model)) {
            showUpgradeDialog(model);
        }else {
            loadUserOrLogin();
        }
    }

    private void onUpgradeDialogClosed() {
        //更新框关闭，需登陆的去登陆
        loadUserOrLogin();
    }

    private void onLoginReceived(LoginModel model) {
        if(EmptyChecks.isEmpty(model)) {
            goToLogin();
            return;
        }

        // Saved first; the status check below reads it back through LoginSession.
        LoginSession.getInstance().saveLogin(model);
        // Status code 6007 leads to LanguageActivity instead of loading the user; any other code
        // continues with fetchLogin, whose result arrives in onUserReceived.
        if(LoginSession.getInstance().getLogin().getStatusCodeLogin() == 6007) {
            startActivity(copyIntentData(new Intent(this,LanguageActivity.class)));
            finish();
        } else {
            viewModel.fetchLogin();
        }
    }

    private void onUserReceived(UserModel model) {
        // A failed user fetch posts null: nothing is saved, but the main screen still opens.
        if(EmptyChecks.isNotEmpty(model)) {
            LoginSession.getInstance().saveUser(model);
        }
        goToMain();
    }

    public final boolean isInCall() {
        return RtcManager.getInstance().isInChannel() || RtcEngine2.getInstance().isVideoOn();
    }

    public final void handleInitResult() {
        // Fallback after a failed init: going on needs both an init model already held by
        // InitManager (such as one stored earlier by storeInitModel) and a signed-in session;
        // otherwise the retry dialog shows.
        boolean hasModel = InitManager.getInstance().getInitModel() != null;
        boolean isLogin = LoginSession.getInstance().isLoggedIn();

        //已有缓存的初始化数据且已登录
        if(hasModel && isLogin) {
            if(LoginSession.getInstance().getLogin().getStatusCodeLogin() == 6007) {
                startActivity(copyIntentData(new Intent(this, LanguageActivity.class)));
            }else {
                Logger2.logWarning(TAG,"-->initFailure，jump MainActivity");
                // Unlike goToMain, this path uses openActivity and does not pass the launch intent
                // through copyIntentData.
                openActivity(MainActivity.class);
            }
            finish();
            return;
        }
        showNetError();
    }


    public final void goToMain() {
        //跳转Activity去主页面
        Intent intent = new Intent(this, MainActivity.class);
        // Finishing right after starting keeps the splash out of the back stack; each caller
        // returns straight after calling this.
        startActivity(copyIntentData(intent));
        finish();
    }

    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(copyIntentData(intent));
        finish();
    }

    /**
     * Shared continuation after init and the upgrade step (no upgrade, failed fetch, version not
     * newer, dialog skipped): signed-in users go on to the login refresh, others to the login
     * screen.
     */
    public final void loadUserOrLogin() {
        //当前非登录状态，跳转去登录
        if (!LoginSession.getInstance().isLoggedIn()){
            goToLogin();
            return;
        }
        viewModel.fetchUser();
    }

    public final void showUpgradeDialog(AppUpgradeModel model) {
        //不高于当前版本不弹窗
        if(model.getVersionNoAppUpgrade() <= AppUtils.getVersionCode(this)){
            // Example: an offered versionNo of 120 with installed version code 120 shows nothing
            // and continues; 121 shows the dialog.
            loadUserOrLogin();
            return;
        }

        //弹窗
        UpgradeDialog dialog = new UpgradeDialog(this);
        // A forced upgrade hides the skip button; since the dialog cannot be cancelled, the flow
        // then stays here and the close listener never fires.
        dialog.setForceUpgrade(model.getUpdateForceAppUpgrade() == 1);//1:强制更新,其余建议更新
        dialog.setDescription(model.getUpdateDescAppUpgrade());
        dialog.setDownloadUrl(model.getDownloadLinkAppUpgrade());
        // Runs only from the skip button and resumes the flow at loadUserOrLogin.
        dialog.setCloseListener(this::onUpgradeDialogClosed);
        dialog.show();
    }

    public final void showNetError() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(R.string.base_net_error);
        // Cancel finishes the splash; retry reruns fetchInit, so its result goes through
        // onInitReceived again.
        dialog.setCancelClickListener((v) -> onNetErrorCancel(dialog, v));
        dialog.setConfirmButton(ResourceUtils.getString(R.string.base_retry), (v) -> onNetErrorRetry(dialog, v));
        dialog.show();
    }

    private void onNetErrorCancel(AlertDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void onNetErrorRetry(AlertDialog dialog, View view) {
        viewModel.fetchInit();
        dialog.dismiss();
    }

    public final void closeMatchingWebPages(List<String> closeUrls, BaseWebActivity webAcy) {
        for(String url : closeUrls) {
            // A plain substring test: an entry such as pay matches any page URL containing it.
            if(webAcy.getUrl().contains(url)) {
                AppManager.getInstance().finishActivity(webAcy);
            }
        }
    }

    public final void registerNetworkReceiver() {
        //注册广播接收者
        if(networkReceiver == null){
            networkReceiver = new NetworkReceiver();
        }

        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state right
        // after registering; onReceive rechecks the connection and ignores it while still offline.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,filter);
    }

    public final void unregisterNetworkReceiver() {
        if(networkReceiver != null){
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * An inner class so it can reach the activity's viewModel and unregisterNetworkReceiver.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //网络可用刷新初始化接口
            // Only the first connection counts: the receiver goes away, so a later change of
            // network does not run the init (and the navigation after it) again.
            if(DeviceInfo2.isNetworkConnected()){
                unregisterNetworkReceiver();
                viewModel.fetchInit();
            }
        }
    }
}
