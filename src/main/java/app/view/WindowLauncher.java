/*
 * Opens in-app windows by appending query parameters to a URL and handing it to RouteUtils.open.
 * The generic helpers add a windowType of fullTrans or fullScreen. The page helpers take their
 * base URL from the init config and add parameters such as source, pcode and closeParentActivity,
 * which is sent as "1" or "0". Most of them skip silently when their URL is empty.
 */
package app.view;

import android.content.Context;

import app.call.InitManager;
import app.common.StringUtils;
import app.common.UrlUtils;
import route.RouteUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 窗口启动工具类
 */
public final class WindowLauncher {

    public static void openTransparentWindow(Context context, String url) {
        // Opens nothing for an empty or missing URL.
        if (!StringUtils.isNotEmpty(url)) return;
        Map<String, String> params = new HashMap<>();
        params.put("windowType", "fullTrans");
        url = UrlUtils.appendParams(url, params);
        RouteUtils.open(context, url, null);
    }

    public static void openVipPageWithParams(Context ctx, String source, String pcode, boolean closeActivity) {
        String vipPageUrl = InitManager.getInstance().getInitModel().getInitConfigInit().getVipPageInitConfig();
        if (!StringUtils.isNotEmpty(vipPageUrl)) {
            return;
        }
        // Adds the full-screen marker before the other parameters.
        vipPageUrl = UrlUtils.appendFullScreenParam(vipPageUrl);

        Map<String, String> map = new HashMap<>();
        map.put("closeParentActivity", closeActivity ? "1" : "0");
        map.put("source", source);
        map.put("pcode", pcode);
        vipPageUrl = UrlUtils.appendParams(vipPageUrl, map);
        RouteUtils.open(ctx, vipPageUrl, null);
    }

    public static void openFullScreenWindow(Context context, String url) {
        if (!StringUtils.isNotEmpty(url)) return;
        Map<String, String> params = new HashMap<>();
        params.put("windowType", "fullScreen");
        url = UrlUtils.appendParams(url, params);
        RouteUtils.open(context, url, null);
    }

    public static void openVipPage(Context ctx, String entryType, boolean closeActivity) {
        // Uses the entry type as both source and pcode.
        openVipPageWithParams(ctx, entryType, entryType, closeActivity);
    }

    /**
     * Unlike the other config pages, has no empty check on the URL. requestId is sent as
     * providerId, and pcode is added only when non-empty.
     */
    public static void openInsufficientBalancePage(Context context, String from, String requestId, String pcode, boolean closeActivity) {
        String url = InitManager.getInstance().getInitModel().getInitConfigInit().getInsufficientBalanceInitConfig();
        url = UrlUtils.appendFullTransParam(url);
        Map<String, String> map = new HashMap<>();
        map.put("closeParentActivity", closeActivity ? "1" : "0");
        map.put("providerId", requestId);
        map.put("source", from);
        if (StringUtils.isNotEmpty(pcode)) {
            map.put("pcode", pcode);
        }
        url = UrlUtils.appendParams(url, map);
        RouteUtils.open(context, url, null);
    }

    /**
     * Opens the evaluation page from config, adding the live ID and a fullTrans window type in one
     * appendParams call.
     */
    public static void openEvaluatePage(Context context, String liveId) {
        String evaluatePageUrl = InitManager.getInstance().getInitModel().getInitConfigInit().getEvaluateInitConfig();
        if (!StringUtils.isNotEmpty(evaluatePageUrl)) return;
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("windowType", "fullTrans");
        evaluatePageUrl = UrlUtils.appendParams(evaluatePageUrl, map);
        RouteUtils.open(context, evaluatePageUrl, null);
    }
}
