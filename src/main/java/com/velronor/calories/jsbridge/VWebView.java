package com.velronor.calories.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronor.calories.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.Logger2;

/**
 * A WebView with a two-way script bridge.
 *
 * <p>Page to native: the bridge objects added with {@link #addJsBridge} are reached through one
 * script object, {@code window._vbridge}, whose {@code call(method, argsJson)} runs the bridge
 * method of that name ({@code "ns.method"} for a bridge added under namespace {@code ns}).
 * {@code argsJson} is {@code {"data": <argument>, "callbackId": <id>}}; the argument reaches the
 * method as text (a string as it is, an object or array as its JSON). A method
 * {@code (Object, ResultCallback<String>)} is asynchronous: it answers later, and the answer goes
 * to the page as {@code window._vbridgeCallback(<callbackId>, "<answer>")}; a method
 * {@code (Object)} answers at once. {@code call} returns {@code {"code":0,"data":<answer>}} (no
 * data for an asynchronous method), or {@code {"code":-1,"msg":...}} for an unknown method.
 *
 * <p>Native to page: {@link #hasJsMethod} asks whether the page defines a global function, and
 * {@link #callJsMethod} calls it with arguments and hands back what it returned.
 */
public class VWebView extends WebView {
    public static final String TAG = "VWebView";

    /** The name of the script object the page calls. */
    public static final String BRIDGE_NAME = "_vbridge";

    /** The page function that receives asynchronous answers: (callbackId, answer). */
    public static final String CALLBACK_FUNCTION = "_vbridgeCallback";

    /** Bridge objects by namespace ("" for none). */
    private final Map<String, Object> bridges = new ConcurrentHashMap<>();

    public VWebView(@NonNull Context context) {
        super(context);
        init();
    }

    public VWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        addJavascriptInterface(new ScriptInterface(), BRIDGE_NAME);
    }

    /**
     * Makes the public methods of bridge callable by the page, under the namespace (null or empty
     * for none). A later bridge under the same namespace replaces the earlier one.
     */
    public void addJsBridge(@NonNull Object bridge, @Nullable String namespace) {
        bridges.put(namespace == null ? "" : namespace, bridge);
    }

    /**
     * Asks the page whether it defines the global function name; the answer comes on the main
     * thread (false when the page cannot be asked).
     */
    public void hasJsMethod(@NonNull String name, @Nullable Callback<Boolean> callback) {
        String script = "typeof window[" + JSONObject.quote(name) + "] === 'function'";
        evaluate(script, value -> {
            if (callback != null) {
                callback.onResult("true".equals(value));
            }
        });
    }

    /**
     * Calls the page's global function name with the arguments (null for none); callback (may be
     * null) receives what it returned as text: a string as it is, another value as its JSON, null
     * for nothing.
     */
    public void callJsMethod(@NonNull String name, @Nullable Object[] args, @Nullable Callback<String> callback) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(JSONObject.wrap(arg));
            }
        }
        String script = "(function(){var f = window[" + JSONObject.quote(name) + "];"
                + "return typeof f === 'function' ? f.apply(window, " + array + ") : null;})()";
        evaluate(script, value -> {
            if (callback != null) {
                callback.onResult(decodeScriptValue(value));
            }
        });
    }

    /**
     * Sends an asynchronous answer to the page's callback.
     */
    private void sendAnswer(@NonNull String callbackId, @Nullable String answer) {
        String script = "window." + CALLBACK_FUNCTION + " && window." + CALLBACK_FUNCTION + "("
                + JSONObject.quote(callbackId) + ", " + (answer == null ? "null" : JSONObject.quote(answer)) + ")";
        evaluate(script, null);
    }

    /**
     * Runs the script on the main thread (the web view may be called from the bridge thread).
     */
    private void evaluate(String script, @Nullable android.webkit.ValueCallback<String> resultCallback) {
        BaseApplication.runOnMainThread(() -> evaluateJavascript(script, resultCallback));
    }

    /**
     * Turns the JSON literal evaluateJavascript hands back into text.
     */
    @Nullable
    static String decodeScriptValue(@Nullable String value) {
        if (value == null) {
            return null;
        }
        try {
            Object decoded = new JSONTokener(value).nextValue();
            if (decoded == null || decoded == JSONObject.NULL) {
                return null;
            }
            return decoded.toString();
        } catch (JSONException e) {
            return value;
        }
    }

    /**
     * Runs the bridge method the page named; see the class comment for the protocol.
     */
    String invoke(String method, String argsJson) {
        String namespace = "";
        String methodName = method == null ? "" : method;
        int dot = methodName.lastIndexOf('.');
        if (dot > 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        Object bridge = bridges.get(namespace);
        if (bridge == null) {
            return error("no bridge for " + method);
        }
        Object data = null;
        String callbackId = null;
        if (argsJson != null && !argsJson.isEmpty()) {
            try {
                JSONObject args = new JSONObject(argsJson);
                Object value = args.opt("data");
                data = value == null || value == JSONObject.NULL ? null : value.toString();
                Object id = args.opt("callbackId");
                callbackId = id == null || id == JSONObject.NULL ? null : id.toString();
            } catch (JSONException e) {
                return error("bad arguments: " + e.getMessage());
            }
        }
        try {
            Method async = findMethod(bridge.getClass(), methodName, Object.class, ResultCallback.class);
            if (async != null) {
                async.invoke(bridge, data, callbackId == null ? null : new PageAnswer(callbackId));
                return ok(null);
            }
            Method sync = findMethod(bridge.getClass(), methodName, Object.class);
            if (sync != null) {
                Object result = sync.invoke(bridge, data);
                return ok(result == null ? null : result.toString());
            }
            return error("no method " + method);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause() == null ? e : e.getCause();
            Logger2.logError(TAG, "-->bridge method " + method + " failed: " + cause);
            return error(cause.toString());
        } catch (IllegalAccessException e) {
            return error(e.toString());
        }
    }

    @Nullable
    private static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            Method method = type.getMethod(name, parameterTypes);
            // Only methods meant for pages are reachable.
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String ok(@Nullable String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", 0);
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException ignored) {
            // put with a non-null name and plain values does not throw.
        }
        return json.toString();
    }

    private static String error(String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", -1);
            json.put("msg", msg);
        } catch (JSONException ignored) {
            // put with a non-null name and plain values does not throw.
        }
        return json.toString();
    }

    /**
     * Sends the first answer of one asynchronous call to the page's callback.
     */
    private final class PageAnswer implements ResultCallback<String> {
        private final String callbackId;
        private final AtomicBoolean answered = new AtomicBoolean(false);

        PageAnswer(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onResult(String result) {
            if (answered.compareAndSet(false, true)) {
                sendAnswer(callbackId, result);
            }
        }
    }

    /**
     * The object the page sees as {@code window._vbridge}.
     */
    public final class ScriptInterface {
        @JavascriptInterface
        public String call(String method, String argsJson) {
            return invoke(method, argsJson);
        }
    }
}
