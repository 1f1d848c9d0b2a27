/*
 * Links a web page and native code both ways. The JavascriptInterface methods hand string messages
 * to the view model's handleCall or handleRequest, and they report non-string messages or thrown
 * errors as failure strings so the callback still hears back. The static helpers go the other way:
 * each asks the web view whether the page defines a function and calls it only when it does, then
 * logs or relays the reply. callJs and intercept send a path through the page's jsCall function.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import app.common.JsonUtils;
import app.common.Logger2;
import app.common.ValueReader;

import com.velronor.calories.data.Env;
import com.velronor.calories.data.Result;
import com.velronor.calories.jsbridge.Callback;
import com.velronor.calories.jsbridge.ResultCallback;
import com.velronor.calories.jsbridge.VWebView;
import com.velronor.calories.viewmodel.BaseWebViewModel;

@SuppressWarnings({"CodeBlock2Expr", "unused", "UnnecessaryLocalVariable"})
public class WebBridge {
    public static final String TAG = "bcju";
    // Shared do-nothing callback that stands in for null ones, so code can call onResult without a
    // null check; PendingCall reuses it.
    public static final ResultCallback<String> EMPTY_CALLBACK = new ResultCallback<String>() {
        @Override
        public void onResult(String result) {
            // ignored
        }
    };
    public final BaseWebViewModel viewModel;

    public WebBridge(BaseWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Only String messages are forwarded. Any other message is answered with a failure, so the
    // page's callback always hears back.
    @JavascriptInterface
    public void call(Object msg, ResultCallback<String> callback) {
        if (callback == null) {
            callback = EMPTY_CALLBACK;
        }

        try {
            if (msg instanceof String) {
                viewModel.handleCall((String) msg, callback);
            } else {
                callback.onResult(Result.failStr("message must be a string"));
            }
        } catch (Throwable e) {
            callback.onResult(Result.failStr(e.toString()));
        }
    }

    // Same guard as call, but routes to handleRequest; a throw inside the view model is caught and
    // reported through the callback as failure text.
    @JavascriptInterface
    public void request(Object msg, ResultCallback<String> callback) {
        if (callback == null) {
            callback = EMPTY_CALLBACK;
        }

        try {
            if (msg instanceof String) {
                viewModel.handleRequest((String) msg, callback);
            } else {
                callback.onResult(Result.failStr("message must be a string"));
            }
        } catch (Throwable e) {
            callback.onResult(Result.failStr(e.toString()));
        }
    }

    // The result does not depend on msg: each call builds a fresh Env and returns it serialized as
    // JSON.
    @JavascriptInterface
    public String nativeEnv(Object msg) {
        new StringBuilder().append("nativeEnv() called with: msg = [").append(msg).append("]");
        Env appEnvironment = new Env();
        String json = JsonUtils.toJson(appEnvironment);
        return json;
    }

    public static void logMatchState(String s) {
        Logger2.logInfo(TAG, "matchState return " + s);
    }

    // Second step of notifyJs: sends notify with uri as its only argument when the page reported
    // having it.
    public static void notifyResult(VWebView webView, String uri, Boolean result) {
        if (result) {
            webView.callJsMethod("notify", new String[]{uri}, WebBridge::logMatchState);
        }
    }

    public static void notifyJs(@NonNull VWebView webView, String uri) {
        webView.hasJsMethod("notify", (result) -> {
            notifyResult(webView, uri, result);
        });
    }

    public static void logResume(String s) {
        Logger2.logInfo(TAG, "onResume return " + s);
    }

    public static void onResumeResult(VWebView webView, Boolean result) {
        if (result) {
            webView.callJsMethod("onResume", null, WebBridge::logResume);
        }
    }

    // Runs the page's onResume once if the page defines it; nothing is kept for later calls.
    public static void registerResumeListener(@NonNull VWebView webView) {
        webView.hasJsMethod("onResume", (result) -> {
            onResumeResult(webView, result);
        });
    }

    public static void logPause(String s) {
        Logger2.logInfo(TAG, "onPause return " + s);
    }

    public static void onPauseResult(VWebView webView, Boolean result) {
        if (result) {
            webView.callJsMethod("onPause", null, WebBridge::logPause);
        }
    }

    public static void registerPauseListener(@NonNull VWebView webView) {
        webView.hasJsMethod("onPause", (result) -> {
            onPauseResult(webView, result);
        });
    }

    // Sends url to the page's jsCall. callback may be null, as requestUpdate passes it; otherwise
    // it gets the page's reply, or "false" when jsCall is missing.
    public static void callJs(@NonNull VWebView webView, String url, Callback<String> callback) {
        webView.hasJsMethod("jsCall", (supported) -> {
            jsCallResult(webView, url, callback, supported);
        });
    }

    // Fire-and-forget update request; for type "meals" the page's jsCall receives
    // "/update?type=meals".
    public static void requestUpdate(@NonNull VWebView webView, String type) {
        callJs(webView, "/update?type=" + type, null);
    }

    // Asks the page through jsCall whether to intercept; the reply text becomes a boolean, so a
    // page without jsCall yields false.
    public static void intercept(@NonNull VWebView webView, /*nullable*/ Callback<Boolean> callback) {
        callJs(webView, "/intercept", (result) -> {
            booleanResultHandler(callback, result);
        });
    }

    public static void jsCallResult(VWebView webView, String url, Callback callback, Boolean supported) {
        if (supported) {
            webView.callJsMethod("jsCall", new String[]{url}, callback);
        } else {
            if (callback != null) {
                callback.onResult("false");
            }
        }
    }

    // Parses the reply with false as the fallback, so "true" gives true and "false" gives false; a
    // null callback drops the result.
    public static void booleanResultHandler(Callback<Boolean> callback, String resultStr) {
        boolean result = ValueReader.toBoolean(resultStr, Boolean.FALSE);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
