/*
 * Hosts one web page in a WebView inside a data-bound fragment, covering it with a status view
 * until loading ends and then revealing the page or an error state. initParams reads the URL from
 * the arguments and derives baseUrl; onInitView clears the WebView cache when a new H5 version is
 * configured, sets up the WebView and starts the load. The WebViewClient callbacks share
 * startTime, loadError and viewType: onPageStarted resets them, onReceivedError records the
 * failure kind, and onPageFinished reads them to report a load event and choose what to show.
 * Script calls reaching the view model through the bridge are dispatched by route and answered
 * through the call's callback, and notify events are serialized to JSON and pushed into the page.
 */
package com.velronor.calories.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.velronor.calories.R;
import com.velronor.calories.base.AppViewModelFactory;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.data.Result;
import com.velronor.calories.databinding.FragmentWebBinding;
import com.velronor.calories.model.BaseWebNotifyEvent;
import com.velronor.calories.viewmodel.BaseWebViewModel;

import java.util.HashMap;
import java.util.Map;

import app.jsbridge.PendingCall;

import plugin.ResultCallback2;
import route.RouteUtils;

import app.common.JsonUtils;
import app.common.StringUtils;
import app.common.Logger2;
import app.common.DeviceInfo2;

import widget.AlertDialog;

import app.jsbridge.WebBridge;

import com.velronor.calories.BR;

import cache.CacheManager;
import cache.CacheStore;

import config.AdInfoHolder;

public class BaseWebFragment extends BaseFragment<FragmentWebBinding, BaseWebViewModel> {
    public static final String TAG = BaseWebFragment.class.getSimpleName();

    public String url;

    /**
     * 当前页面基础URL地址，不带任何请求参数
     */
    public String baseUrl;

    /**
     * Set in onPageStarted and subtracted in onPageFinished to give the load time in milliseconds.
     */
    public long startTime;

    // 2：无网络或其他加载错误；3：ERROR_FILE_NOT_FOUND；4：ERROR_CONNECT
    public int viewType;

    /**
     * Becomes true when onReceivedError fires or when the device is offline at page start; cleared
     * on each page start and by showWebView.
     */
    public boolean loadError;

    /**
     * The URL travels in the arguments bundle under the key "url", which is the key initParams
     * reads back.
     */
    public static BaseWebFragment newInstance(String url) {
        BaseWebFragment fragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams() {
        url = getArguments().getString("url");
        if (StringUtils.isNotEmpty(url)) {
            int index = url.indexOf("?");
            if (index != -1) {
                baseUrl = url.substring(0, index);
            } else {
                baseUrl = url;
            }
        }
    }

    @Override
    public int getBindingVariableId() {
        return BR.webVM;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_web;
    }

    @Override
    public void onInitView() {
        // Runs before any setting or load, so a cache from an older H5 version is gone before this
        // page is requested.
        clearCacheIfUrlChanged();

        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setSaveFormData(false);
        binding.webView.getSettings().setSavePassword(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);

        // The bridge holds the view model, so calls from page script arrive as
        // viewModel.jsCallEvent and are handled in observeViewModel.
        WebBridge webBridge = new WebBridge(viewModel);
        binding.webView.addJsBridge(webBridge, null);

        // 初始页面加载中占位图
        setProgressState(1);
        // The loading placeholder set just above stays visible until onPageFinished replaces it
        // with the page or an error state.
        binding.webView.loadUrl(url);
    }

    public final void clearCacheIfUrlChanged() {
        // 上次缓存的H5版本 (the web view cache is shared with BaseWebActivity, so is its version)
        String adUrlCache = CacheStore.getString(CacheManager.webCacheVersionKey());
        // 新的H5版本
        String adUrl = AdInfoHolder.h5VersionInitConfig;
        // The new version is stored only after the cache is cleared, so each new version clears
        // the cache once. An empty configured value changes nothing and keeps the stored version.
        if (StringUtils.isNotEmpty(adUrl) && !adUrl.equals(adUrlCache)) {
          // 清除缓存
          clearWebViewData(binding.webView);
          // 缓存新url
          CacheStore.save(CacheManager.webCacheVersionKey().withValue(adUrl));
        }
    }

    // 页面加载事件监听触发的操作
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String urlStr, Bitmap favicon) {
            Logger2.logInfo(TAG, "-->onPageStarted:" + urlStr);
            // Every new page load resets the shared state; the offline check sets the no-network
            // state before onReceivedError has a chance to run.
            startTime = System.currentTimeMillis();
            loadError = false;
            viewType = 1;
            if (!DeviceInfo2.isNetworkConnected()) {
                viewType = 2;
                loadError = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String urlStr) {
            Logger2.logInfo(TAG, "-->onPageFinished:" + urlStr);
            // Example: a start at 1000 ms and a finish at 1450 ms give loadTime 450, sent with
            // baseUrl and the error flag.
            long loadTime = System.currentTimeMillis() - startTime;
            onEvent("E00320", JsonUtils.mapToJson(createLoadParams(loadTime, loadError)));

            dismissLoading();
            // Any recorded error shows state 2; the viewType switch is consulted only when
            // loadError is false.
            if (loadError) {
                setProgressState(2);
            } else {
                Logger2.logInfo(TAG, "-->mShowViewType-->" + viewType);
                switch (viewType) {
                    case 2:
                        setProgressState(2);   //无网络
                        break;
                    case 3:
                        setProgressState(3);   //文件未找到
                        break;
                    case 4:
                        setProgressState(4); //连接失败
                        break;
                    case 1:
                    default:
                        showWebView();
                        break;
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Logger2.logIfEnabled(TAG, "-->onReceivedError " + errorCode);
            loadError = true;
            switch (errorCode) {
                case WebViewClient.ERROR_FILE_NOT_FOUND:
                    viewType = 3;
                    break;
                case WebViewClient.ERROR_CONNECT:
                    viewType = 4;
                    break;
                default:
                    viewType = 2;  //其他错误，加载无网络view
                    break;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
            Logger2.logIfEnabled(TAG, "-->onReceivedSslError" + error.getPrimaryError());
            // Neither proceed nor cancel is called here, so the load waits on the user's choice in
            // the dialog.
            showSslDialog(sslErrorHandler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load the URL itself, and returning true means the
            // app handled it. A route type below 1, or type 1 with a path RouteUtils does not
            // accept, stays in the WebView; every other URL is opened through RouteUtils.
            RouteUtils.RouteInfo route = new RouteUtils.RouteInfo(request.getUrl().toString(), 2);
            String path = route.uri.getPath();
            if (route.type < 1 ||
                    (route.type == 1 && !RouteUtils.isRoutable(path, 1))) {
                return false;
            }

            RouteUtils.open(view.getContext(), request.getUrl().toString(), null);
            return true;
        }
    };

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    // 加载成功后显示页面，隐藏状态view
    public final void showWebView() {
        // Clears the error flag so later reads of loadError see the page as loaded; the background
        // is set fully transparent before the WebView is shown.
        loadError = false;
        binding.webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        binding.webView.setVisibility(View.VISIBLE);
        binding.statusView.setVisibility(View.GONE);
        binding.statusView.showContent();
    }

    /**
     * Values 1 to 4 select loading, error, not found and connect error. Any other value only makes
     * the status view visible and leaves its content as it was.
     */
    public final void setProgressState(int showViewType) {
        binding.statusView.setVisibility(View.VISIBLE);
        switch (showViewType) {
            case 1:
                binding.statusView.showLoading();
                break;
            case 2:
                binding.statusView.showError();
                break;
            case 3:
                binding.statusView.showNotFound();
                break;
            case 4:
                binding.statusView.showConnectError();
                break;
        }
    }

    public final void clearWebViewData(WebView webView) {
        // Passing true to clearCache also removes the disk cache files; history and form data are
        // cleared with it.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Avoid null pointer exception, do nothing if binding is null.
        if (binding != null) {
            // Pause and resume mirror each other: the bridge gets the matching listener call, and
            // page end or start is tracked with the base URL.
            WebBridge.registerPauseListener(binding.webView);

            trackPageEnd("P00031", createBaseParams());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Avoid null pointer exception, do nothing if binding is null.
        if (binding != null) {
            WebBridge.registerResumeListener(binding.webView);

            trackPageStart("P00031", createBaseParams());
        }
    }

    @Override
    public BaseWebViewModel createViewModel() {
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getApplication()))
                .get(BaseWebViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.jsCallEvent.observe(this, (js) -> handleJsEvent(js));

        viewModel.notifyEvent.observe(this, (notify) -> onNotifyEvent(notify));
    }

    private void handleJsEvent(PendingCall js) {
        Context context = getContext();
        // js.name selects the route. The dispatched Result is turned into a JSON string and handed
        // to the pending call's callback, which returns it to the page.
        RouteUtils.dispatch(context, js.name, new ResultCallback2() {
            @Override
            public void onResult(Result rs) {
                String result = rs.toJsonStr();
                Logger2.logWarning(TAG, "-->jsEvent:" + result);
                js.callback.onResult(result);
            }
        });
    }

    private void onNotifyEvent(BaseWebNotifyEvent notify) {
        // The whole event object is serialized and passed to the page through the bridge as one
        // JSON string.
        String data = JsonUtils.toJson(notify);
        Logger2.logInfo(TAG, "-->notify data：" + data);
        WebBridge.notifyJs(binding.webView, data);
    }

    public AlertDialog sslDialog;
    /**
     * Without an added fragment there is no context for a dialog, so nothing is shown.
     */
    public final void showSslDialog(final SslErrorHandler handler) {
        if (!isAdded()) {
            return;
        }
        // The dialog is built once and reused; its listeners are replaced on each call so the
        // buttons act on the latest handler.
        if (sslDialog == null) {
            sslDialog = new AlertDialog(getContext());
            sslDialog.setMessage(R.string.web_ssl_error);
        }
        sslDialog.setAffirmClickListener((v) -> onSslProceed(handler, v));
        sslDialog.setCancelClickListener((v) -> onSslCancel(handler, v));
        // A second SSL error while the dialog is open rebinds the buttons but does not show a
        // second dialog.
        if (!sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    private void onSslProceed(SslErrorHandler handler, View v) {
        // Both choices close the dialog before resolving the handler, so a later error can show it
        // again.
        sslDialog.dismiss();
        handler.proceed();
    }

    private void onSslCancel(SslErrorHandler handler, View v) {
        sslDialog.dismiss();
        handler.cancel();
    }
    
    /**
     * Used for the page start and end tracking; createLoadParams adds loadTime and isError for the
     * load event.
     */
    public final Map<String, Object> createBaseParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("url", baseUrl);
        return map;
    }

    public final Map<String, Object> createLoadParams(long loadTime, boolean isError) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", baseUrl);
        map.put("loadTime", loadTime);
        map.put("isError", isError);
        return map;
    }
}
