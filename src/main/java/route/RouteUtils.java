package route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronor.calories.data.Result;
import com.velronor.calories.ui.BaseWebActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.Logger2;
import app.common.UrlUtils;
import plugin.PluginInterface;
import plugin.ResultCallback2;

/**
 * The app's route table and router. Routes ({@link PluginInterface}) are registered by path
 * (for example {@code "/chat"}) on {@link #router}, as one of three kinds:
 * <ul>
 * <li>external ({@link #EXTERNAL}): a native page that a web link may open (a link to
 * {@code https://any.host/chat?toUserId=1} opens the chat natively);</li>
 * <li>internal ({@link #INTERNAL}): a native page only app links and page calls open;</li>
 * <li>callback ({@link #CALLBACK}): a native function a page calls, answering the page.</li>
 * </ul>
 * {@link #open} opens a link: a route when its path names one, else a web address in the web
 * container; {@link #dispatch} runs a page's call and answers it.
 */
public final class RouteUtils {
    public static final String TAG = "RouteUtils";

    /** Route kind: a native page a web link may open. */
    public static final int EXTERNAL = 1;
    /** Route kind: a native page only app links and page calls open. */
    public static final int INTERNAL = 2;
    /** Route kind: a native function a page calls. */
    public static final int CALLBACK = 3;

    /**
     * Link type: nothing the app opens itself (empty, a link with no path such as tel:, mailto: or
     * javascript:, about:, data:, blob:, file:).
     */
    public static final int TYPE_NONE = 0;
    /** Link type: a web address (http or https). */
    public static final int TYPE_WEB = 1;
    /** Link type: an app route, a bare path ({@code /chat?toUserId=1}) or a link of another scheme. */
    public static final int TYPE_ROUTE = 2;

    /** The one route table. */
    public static final RouteUtils router = new RouteUtils();

    private final Map<String, PluginInterface> externalRoutes = new ConcurrentHashMap<>();
    private final Map<String, PluginInterface> internalRoutes = new ConcurrentHashMap<>();
    private final Map<String, PluginInterface> callbackRoutes = new ConcurrentHashMap<>();

    private RouteUtils() {
    }

    public RouteUtils addExternal(String path, PluginInterface route) {
        externalRoutes.put(path, route);
        return this;
    }

    public RouteUtils addInternal(String path, PluginInterface route) {
        internalRoutes.put(path, route);
        return this;
    }

    public RouteUtils addCallback(String path, PluginInterface route) {
        callbackRoutes.put(path, route);
        return this;
    }

    /**
     * Whether a route of the given kind is registered for the path.
     */
    public static boolean isRoutable(@Nullable String path, int kind) {
        return path != null && router.routesOf(kind).containsKey(path);
    }

    /**
     * Opens a link: the external or internal route its path names, else a web address in the web
     * container, else (another scheme, such as market: or tel:) the system's viewer. extras (may
     * be null) are added to a route's parameters, or to the web page's start parameters.
     */
    public static void open(@Nullable Context context, @Nullable String url, @Nullable Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        RouteInfo info = new RouteInfo(url, INTERNAL);
        PluginInterface route = info.type == TYPE_NONE ? null : router.find(info.path, info.maxKind);
        if (route != null && (info.type == TYPE_ROUTE || isRoutable(info.path, EXTERNAL))) {
            Map<String, Serializable> params = info.params;
            putExtras(params, extras);
            try {
                route.execute(context, url, params, result ->
                        Logger2.logInfo(TAG, "-->route " + info.path + " answered " + result.toJsonStr()));
            } catch (RuntimeException e) {
                Logger2.logError(TAG, "-->route " + info.path + " failed: " + e);
            }
            return;
        }
        switch (info.type) {
            case TYPE_WEB:
                BaseWebActivity.startWithParams(context, url, toStringParams(extras));
                break;
            case TYPE_ROUTE:
                if (info.uri.getScheme() != null) {
                    openWithSystem(context, info.uri);
                } else {
                    Logger2.logWarning(TAG, "-->no route for " + url);
                }
                break;
            default:
                Logger2.logWarning(TAG, "-->not opened: " + url);
                break;
        }
    }

    /**
     * Runs a page's call (a path with its query, for example {@code /getUserInfo} or
     * {@code /chat?toUserId=1}) through the route of any kind its path names, and answers the page
     * once: a callback route answers itself; a page route is answered success once it has run; an
     * unknown path is answered {@link Result#NOT_IMPLEMENT}, a failing route or a call that is no
     * path (an opaque string, a JSON object) with code 1000.
     */
    public static void dispatch(@Nullable Context context, @Nullable String call, @NonNull ResultCallback2 callback) {
        ResultCallback2 answer = once(callback);
        if (context == null || TextUtils.isEmpty(call)) {
            answer.onResult(Result.failStr(Result.CODE_FAIL, "empty call"));
            return;
        }
        RouteInfo info = new RouteInfo(call, CALLBACK);
        if (info.path == null) {
            answer.onResult(Result.failStr(Result.CODE_FAIL, "unreadable call"));
            return;
        }
        PluginInterface route = router.find(info.path, info.maxKind);
        if (route == null) {
            Logger2.logWarning(TAG, "-->no route for call " + call);
            answer.onResult(Result.NOT_IMPLEMENT);
            return;
        }
        try {
            route.execute(context, call, info.params, answer);
            if (!router.callbackRoutes.containsKey(info.path)) {
                answer.onResult(Result.success(null));
            }
        } catch (RuntimeException e) {
            Logger2.logError(TAG, "-->route " + info.path + " failed: " + e);
            answer.onResult(Result.failStr(Result.CODE_FAIL, e.toString()));
        }
    }

    /**
     * The route registered for the path, looking at callback, internal and external routes in
     * that order, as far as maxKind allows.
     */
    @Nullable
    private PluginInterface find(@Nullable String path, int maxKind) {
        if (path == null) {
            return null;
        }
        for (int kind = maxKind; kind >= EXTERNAL; kind--) {
            PluginInterface route = routesOf(kind).get(path);
            if (route != null) {
                return route;
            }
        }
        return null;
    }

    private Map<String, PluginInterface> routesOf(int kind) {
        switch (kind) {
            case EXTERNAL:
                return externalRoutes;
            case INTERNAL:
                return internalRoutes;
            case CALLBACK:
                return callbackRoutes;
            default:
                return new HashMap<>();
        }
    }

    private static void openWithSystem(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.logWarning(TAG, "-->nothing opens " + uri);
        }
    }

    private static void putExtras(Map<String, Serializable> params, @Nullable Bundle extras) {
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Serializable) {
                params.put(key, (Serializable) value);
            }
        }
    }

    @Nullable
    private static HashMap<String, String> toStringParams(@Nullable Bundle extras) {
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
        }
        return params;
    }

    /**
     * Passes on the first answer only, so a page call is answered once.
     */
    private static ResultCallback2 once(ResultCallback2 callback) {
        AtomicBoolean answered = new AtomicBoolean(false);
        return result -> {
            if (answered.compareAndSet(false, true)) {
                callback.onResult(result);
            }
        };
    }

    /**
     * A link or call read for routing: its uri, path, query parameters (decoded) and
     * {@link #type}.
     */
    public static class RouteInfo {
        public final String url;
        public final Uri uri;
        /** One of {@link #TYPE_NONE}, {@link #TYPE_WEB}, {@link #TYPE_ROUTE}. */
        public final int type;
        public final String path;
        public final Map<String, Serializable> params;
        /** The highest route kind the link may reach ({@link #EXTERNAL} .. {@link #CALLBACK}). */
        public final int maxKind;

        public RouteInfo(String url, int maxKind) {
            this.url = url == null ? "" : url.trim();
            this.uri = Uri.parse(this.url);
            this.maxKind = maxKind;
            this.type = typeOf(this.url, uri);
            this.path = uri.getPath();
            this.params = this.url.isEmpty() || uri.isOpaque() ? new HashMap<>() : new HashMap<>(UrlUtils.getQueryParams(uri));
        }

        private static int typeOf(String url, Uri uri) {
            if (url.isEmpty()) {
                return TYPE_NONE;
            }
            String scheme = uri.getScheme();
            if (scheme == null) {
                return url.startsWith("/") ? TYPE_ROUTE : TYPE_NONE;
            }
            switch (scheme.toLowerCase()) {
                case "http":
                case "https":
                    return TYPE_WEB;
                case "javascript":
                case "about":
                case "data":
                case "blob":
                case "file":
                case "content":
                    return TYPE_NONE;
                default:
                    return TYPE_ROUTE;
            }
        }
    }
}
