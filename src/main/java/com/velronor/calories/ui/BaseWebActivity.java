/*
 * Hosts a web page in a WebView and connects it to the app through a JS bridge and a shared view
 * model. setTheme reads windowType from the launch URL's query and sets fullTrans and fullScreen,
 * which onInitView reads to pick the first placeholder before it configures the WebView and loads
 * the URL. During loading, the WebViewClient callbacks record hasError and viewType.
 * onPageFinished then uses them to show either a status view or the page itself. onInitData
 * observes the view model's LiveData: JS calls are routed through RouteUtils and answered through
 * their callback, notify events are pushed to the page, and web config values restyle the title
 * bar and change back handling.
 */
package com.velronor.calories.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.velronor.calories.R;
import com.velronor.calories.base.AppViewModelFactory;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.data.Result;
import com.velronor.calories.databinding.ActivityWebBinding;
import com.velronor.calories.model.BaseWebNotifyEvent;
import com.velronor.calories.viewmodel.BaseWebViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.jsbridge.PendingCall;
import app.jsbridge.WebBridge;

import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.Logger2;
import app.common.StringUtils;
import app.common.UrlUtils;
import app.common.ValueReader;

import config.AdInfoHolder;

import com.velronor.calories.BR;

import cache.CacheManager;
import cache.CacheStore;

import ui.StatusBarUtils;

import plugin.ResultCallback2;
import route.RouteUtils;

import widget.AlertDialog;
import ui.ResourceUtils;

/**
 * 承载 H5 页面的 WebView 页面，通过 JS 桥与页面交互
 */
public class BaseWebActivity extends BaseActivity<ActivityWebBinding, BaseWebViewModel> {
    /**
     * Status code kept during a load: onPageStarted resets it to 0 (or 2 when offline), and
     * onReceivedError sets 2, 3 or 4. onPageFinished passes it to applyViewType when no error was
     * recorded.
     */
    public int viewType;
    /**
     * Set in onPageStarted; onPageFinished subtracts it to get the load time it reports.
     */
    public long pageStartTime;
    /**
     * Only ever set to true, in onPageFinished; until then a back key on the loading dialog closes
     * the activity.
     */
    public boolean pageFinished;
    /**
     * Cleared at each page start and in showWebContent; set when offline at start or when the
     * WebView reports an error.
     */
    public boolean hasError;
    /**
     * url is the full extra; currentUrl is the same text cut at the first '?', so "page?a=1" gives
     * "page". currentUrl is the only value sent in tracking params.
     */
    public String url, currentUrl;
    /**
     * Set by setTheme from the windowType query parameter and read by onInitView to choose the
     * first placeholder.
     */
    public boolean fullTrans, fullScreen;
    /**
     * Created on first SSL error and reused afterwards; only its click listeners are replaced on
     * later calls.
     */
    public AlertDialog sslDialog;

    /**
     * Same launch as startWithParams, with no extra params.
     */
    public static void start(@NonNull Context context, String url) {
        startWithParams(context, url, null);
    }

    public static void startWithParams(@NonNull Context context, String url, HashMap<String, String> params) {
        // An empty or null URL launches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", url);
        // The HashMap goes in as a Serializable extra and is left out entirely when null.
        if (params != null) {
            intent.putExtra("params", params);
        }

        // An Activity context starts this screen for a result with request code 10005. Any other
        // context needs FLAG_ACTIVITY_NEW_TASK, because Android refuses activity starts from
        // outside an activity task without it.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10005);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void initParams() {
        // Reads the URL again from the extras; when it is empty, currentUrl stays unset and the
        // tracking params carry no URL.
        url = ValueReader.getBundleString(getIntent().getExtras(), "url");
        if (!StringUtils.isNotEmpty(url)) return;
        int index = url.indexOf("?");
        if (index != -1) {
            currentUrl = url.substring(0, index);
        } else {
            currentUrl = url;
        }
    }

    /**
     * Returns "" instead of null so callers can concatenate or compare without a null check.
     */
    public String getUrl() {
        return StringUtils.isEmpty(url) ? "" : url;
    }

    private void applyBackgroundColor(String bgColor) {
        // A colour string that parseColor cannot read yields null, and the title bar keeps its
        // current colour.
        Integer color = ResourceUtils.parseColor(bgColor);
        if (color != null) {
            binding.titleBar.titleLayout.setBackgroundColor(color);
        }
    }

    private void applyTextColor(String textColor) {
        Integer color = ResourceUtils.parseColor(textColor);
        if (color != null) {
            binding.titleBar.titleText.setTextColor(color);
        }
    }

    private void setActionViewHidden(Boolean hidden) {
        // INVISIBLE rather than GONE keeps the back button's space, so the title text does not
        // shift.
        binding.titleBar.backView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * An empty type shows the title bar. "fullTrans" hides it and makes the window, WebView,
     * container and root transparent. "fullScreen" uses a transparent status bar and full-screen
     * mode and hides the title bar. Any other value changes nothing.
     */
    private void applyWindowType(String windowType) {
        if (TextUtils.isEmpty(windowType)) {
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            switch (windowType) {
                case "fullTrans":
                    binding.titleBar.getRoot().setVisibility(View.GONE);
                    setTransparentWindow(this);
                    binding.webView.setBackgroundColor(Color.TRANSPARENT);
                    binding.container.setBackgroundColor(Color.TRANSPARENT);
                    binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
                    break;
                case "fullScreen":
                    StatusBarUtils.applyTransparent(this);
                    ResourceUtils.setFullScreen(this, true);
                    binding.titleBar.getRoot().setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            binding.titleBar.titleText.setText(titleText);
        }
    }

    private void handleJsEvent(PendingCall pendingCall) {
        // The JS call's name is dispatched as a route with this activity as context; whatever
        // Result comes back is turned into JSON and passed to the call's own callback, which
        // answers the page.
        RouteUtils.dispatch(this, pendingCall.name, new ResultCallback2() {
            @Override
            public void onResult(Result result) {
                String json = result.toJsonStr();
                Logger2.logWarning(logTag, "-->jsEvent:" + json);
                pendingCall.callback.onResult(json);
            }
        });
    }

    private void onNotifyEvent(BaseWebNotifyEvent notifyEvent) {
        // The event is serialized to JSON and pushed into the page through WebBridge.notifyJs.
        String json = JsonUtils.toJson(notifyEvent);
        Logger2.logInfo(logTag, "-->notify data：" + json);
        WebBridge.notifyJs(binding.webView, json);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public void clearCacheIfVersionChanged() {
        // Compares the version stored under the web cache key with
        // AdInfoHolder.h5VersionInitConfig. An empty current version skips the check.
        String cacheVersion = CacheStore.getVersion(CacheManager.webCacheVersionKey());
        String curVersion = AdInfoHolder.h5VersionInitConfig;
        if (!StringUtils.isNotEmpty(curVersion)) return;

        // Any mismatch, including nothing stored yet, clears the cache and stores the new version.
        // Stored "A" with current "B" clears once and saves "B", so later starts with "B" keep the
        // cache.
        if (!curVersion.equals(cacheVersion)) {
            // 版本变化，清除缓存
            clearWebCache(binding.webView);
            CacheStore.save(CacheManager.webCacheVersionKey().withVersion(curVersion));
        }
    }

    public void clearWebCache(WebView webView) {
        // true also deletes the WebView's disk cache files, not only memory; history and form data
        // are cleared too.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载结束
            Logger2.logWarning(logTag, "-->onPageFinished:" + url);
            // Load time runs from onPageStarted to here and is tracked along with currentUrl and
            // the error flag.
            long costMS = System.currentTimeMillis() - pageStartTime;
            trackClick(
                    "E00319", JsonUtils.mapToJson(buildPageInfo(costMS, hasError)));

            // Removes the loading dialog that applyViewType(5) opens for transparent pages.
            dismissLoading();
            pageFinished = true;
            // A recorded error always shows the generic error state (2). Otherwise viewType picks
            // the status view, and 0 reveals the page.
            if (hasError) {
                applyViewType(2);
            } else {
                Logger2.logWarning(logTag, "-->mShowViewType-->" + viewType);
                switch (viewType) {
                    case 2:
                        applyViewType(2);
                        break;
                    case 3:
                        applyViewType(3);
                        break;
                    case 4:
                        applyViewType(4);
                        break;
                    default:
                        showWebContent();
                        break;

                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger2.logWarning(logTag, "-->onPageStarted:" + url);
            // Resets the per-load state. Being offline at start marks the load as failed before
            // the WebView reports anything.
            pageStartTime = System.currentTimeMillis();
            hasError = false;
            viewType = 0;
            if (!DeviceInfo2.isNetworkConnected()) {
                viewType = 2;
                hasError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger2.logIfEnabled(logTag, "-->onReceivedError " + errorCode);
            hasError = true;
            // ERROR_CONNECT maps to the connection error view (4), ERROR_FILE_NOT_FOUND to the
            // not-found view (3), and every other code to the generic error (2).
            switch (errorCode) {
                case ERROR_CONNECT:
                    viewType = 4;
                    break;
                case ERROR_FILE_NOT_FOUND:
                    viewType = 3;
                    break;
                default:
                    viewType = 2;
                    break;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
            Logger2.logIfEnabled(logTag, "-->onReceivedSslError" + sslError.getPrimaryError());
            // The load waits on the handler until the user picks a button in the dialog.
            showSslDialog(handler);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The URL is classified by RouteInfo. Type below 1, or type 1 that RouteUtils does not
            // consider routable, returns false so the WebView loads it itself. Otherwise
            // RouteUtils.open handles it, and true stops the WebView from navigating.
            RouteUtils.RouteInfo routeInfo = new RouteUtils.RouteInfo(request.getUrl().toString(), 2);
            Uri jumpUri = routeInfo.uri;
            String routeUri = jumpUri.getPath();

            if (routeInfo.type < 1) {
                return false;
            }
            if (routeInfo.type == 1 &&
                    !RouteUtils.isRoutable(routeUri, 1)) {
                return false;
            }

            RouteUtils.open(view.getContext(), request.getUrl().toString(), null);
            return true;
        }
    };

    public final void showSslDialog(final SslErrorHandler handler) {
        // No dialog is shown once the activity is destroyed.
        if (isDestroyed()) return;

        if (sslDialog == null) {
            sslDialog = new AlertDialog(this);
            sslDialog.setMessage(R.string.web_ssl_error);
        }
        {
            // Listeners are set on every call so the buttons act on the handler of the latest SSL
            // error. Confirm proceeds with the load; cancel stops it and closes the activity.
            sslDialog.setAffirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sslDialog.dismiss();
                    handler.proceed();
                }
            });
            sslDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sslDialog.dismiss();
                    handler.cancel();
                    finish();
                }
            });
        }
        if (!sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int getBindingVariableId() {
        return BR.webVM;
    }

    @Override
    public BaseWebViewModel createViewModel() {
        // The view model is scoped to this activity and built by the app's shared factory.
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getApplication()))
                .get(BaseWebViewModel.class);
    }

    @Override
    public void onInitData() {
        viewModel.jsCallEvent.observe(this, this::handleJsEvent);
        viewModel.notifyEvent.observe(this, this::onNotifyEvent);
        // Web config values restyle the title bar whenever they change in the view model.
        viewModel.getWebConfig().getTitle().observe(this, s -> setTitleText(s));
        viewModel.getWebConfig().getTitleBgColor().observe(this, s -> applyBackgroundColor(s));
        viewModel.getWebConfig().getTitleTextColor().observe(this, s -> applyTextColor(s));
        viewModel.getWebConfig().getHideBack().observe(this, aBoolean -> setActionViewHidden(aBoolean));
        viewModel.getWebConfig().getWindowType().observe(this, s -> applyWindowType(s));

        binding.titleBar.backView.setOnClickListener(view -> onBackClick(view));
        // Any reloadEvent from the view model reloads the current page.
        viewModel.reloadEvent.observe(this, unused -> binding.webView.reload());
    }

    @Override
    public void setTheme(int redId) {
        // Also assigns the url field, because this can run before initParams. The theme id passed
        // in is not used: "page?windowType=fullTrans" gives TransTheme and fullTrans, and every
        // other value gives AppTheme.
        Uri uri = Uri.parse(url = ValueReader.getBundleString(getIntent().getExtras(), "url"));
        Map<String, Serializable> params = UrlUtils.getQueryParams(uri);
        String windowType = ValueReader.getMapString(params, "windowType");
        if ("fullTrans".equals(windowType)) {
            fullTrans = true;
            super.setTheme(R.style.TransTheme);
        } else {
            if ("fullScreen".equals(windowType)) {
                fullScreen = true;
            }
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void showDefaultLoading() {
        super.showDefaultLoading();
        // Lets the back key act on the loading dialog; see onDialogKey.
        getLoadingDialog().setOnKeyListener(this::onDialogKey);
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back while the loading dialog is up and the page has not finished closes the whole
        // activity and consumes the key. Other keys return false so the dialog handles them
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && getLoadingDialog() != null
                && getLoadingDialog().isShowing()
                && !pageFinished) {
            dismissLoading();
            finish();
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onInitView() {
        // Runs before the WebView is configured and loaded, so a version change never serves stale
        // cached pages.
        clearCacheIfVersionChanged();

        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // 去掉保存表单信息的提示框
        binding.webView.getSettings().setSaveFormData(false);
        binding.webView.getSettings().setSavePassword(false);

        //能够执行Javascript脚本
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        // The bridge gets the view model, whose jsCallEvent and notifyEvent are observed in
        // onInitData.
        WebBridge wb = new WebBridge(viewModel);
        binding.webView.addJsBridge(wb, null);
        // The first placeholder, replaced in onPageFinished: 5 shows only a loading dialog, 6
        // shows the loading state without a title bar, and 1 shows the loading state under the
        // title bar.
        if (fullTrans) {
            applyViewType(5);
        } else if (fullScreen) {
            applyViewType(6);
        } else {
            applyViewType(1);
        }
        binding.webView.loadUrl(url);
        // Paired with removeEntry in onDestroy.
        UrlUtils.addEntry(url);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tells the page it resumed and tracks the page view with currentUrl; onPause mirrors
        // both.
        WebBridge.registerResumeListener(binding.webView);
        trackLoadWithParams("P00025", buildBaseParams());
    }

    @Override
    public void onPause() {
        super.onPause();
        WebBridge.registerPauseListener(binding.webView);
        trackForwardWithParams("P00025", buildBaseParams());
    }

    @Override
    public void onDestroy() {
        UrlUtils.removeEntry(url);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Without a web config, back behaves like a normal activity.
        if (EmptyChecks.isEmpty(viewModel.getWebConfig())) {
            super.onBackPressed();
            return;
        }
        // These locals named hasError and pageFinished hold the hideBack and interceptBack flags,
        // not the fields of the same names. Both default to false when unset.
        boolean hasError = ValueReader.toBoolean(viewModel.getWebConfig().getHideBack().getValue(), false);
        boolean pageFinished = ValueReader.toBoolean(viewModel.getWebConfig().getInterceptBack().getValue(), false);

        // A hidden back button also disables the back key.
        if (hasError) {
            return;
        }
        if (pageFinished) {
            // The page decides; its answer arrives in acknowledge.
            WebBridge.intercept(binding.webView, this::acknowledge);
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The page's answer to the back press it was offered: when it did not take it, back goes on
     * as usual (page history first, then closing).
     */
    public void acknowledge(Boolean intercept) {
        if (!intercept) {
            goBackOrClose();
        }
    }

    /**
     * Calls super.onBackPressed directly so the interceptBack check is not run again; going
     * through this class's onBackPressed would offer the back press to the page once more.
     */
    private void goBackOrClose() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, the launch intent is read instead; a non-empty markUpdateType is
        // forwarded to the page.
        Intent intent = data != null ? data : getIntent();
        String markUpdateType = ValueReader.getIntentString(intent, "markUpdateType");
        if (!TextUtils.isEmpty(markUpdateType)) {
            WebBridge.requestUpdate(binding.webView, markUpdateType);
        }
    }

    // 创建一个WebChromeClient的对象，这个会辅助WebView处理JS对话框、网站图标、网站标题等
    public final WebChromeClient webChromeClient = new WebChromeClient() {
        //获取网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // 获取网页加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    public static final String logTag = "BaseWebActivity";

    /**
     * Used for the resume and pause tracking calls, and carries only currentUrl.
     */
    public final Map<String, Object> buildBaseParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("url", currentUrl);

        return params;
    }

    /**
     * A 850 ms error-free load gives url=currentUrl, loadTime=850 and isError=false.
     */
    public final Map<String, Object> buildPageInfo(long costMS, boolean hasError) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", currentUrl);
        params.put("loadTime", costMS);
        params.put("isError", hasError);

        return params;
    }

    /**
     * The layout flags let content draw behind the status bar, while LAYOUT_STABLE keeps insets
     * from changing.
     */
    public final void setTransparentWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Type 5 hides the title bar, WebView and status view and shows only the loading dialog. Every
     * other type shows the status view over a hidden WebView. Type 6 also hides the title bar, and
     * an unknown type leaves the status view on its last state.
     */
    public final void applyViewType(final int viewType) {
        // 5：全屏透明页面，只显示加载框
        if (viewType == 5) {
            binding.titleBar.titleLayout.setVisibility(View.GONE); // 标题栏布局隐藏
            binding.webView.setVisibility(View.GONE); // 隐藏webView
            binding.stateView.setVisibility(View.GONE); // 隐藏页面状态布局
            showDefaultLoading();
            return;
        }
        binding.stateView.setVisibility(View.VISIBLE); // 显示页面状态布局
        binding.webView.setVisibility(View.GONE); // 隐藏webView

        switch (viewType) {
            case 1:
                binding.stateView.showLoading();
                break;
            case 2:
                binding.stateView.showError();
                break;
            case 3:
                binding.stateView.showNotFound();
                break;
            case 4:
                binding.stateView.showConnectError();
                break;
            case 6:
                binding.titleBar.titleLayout.setVisibility(View.GONE); // 隐藏标题栏布局
                binding.stateView.showLoading();
                break;
            default:
        }
    }

    /**
     * Clears hasError so the shown page counts as loaded, then swaps the status view for the
     * WebView.
     */
    public final void showWebContent() {
        hasError = false;
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setVisibility(View.VISIBLE);
        binding.stateView.setVisibility(View.GONE);
        binding.stateView.showContent();
    }
}
