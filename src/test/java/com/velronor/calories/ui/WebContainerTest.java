package com.velronor.calories.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velronor.calories.R;
import com.velronor.calories.jsbridge.VWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import route.RouteUtils;
import widget.AlertDialog;

/**
 * The web container: a link opens the page in it, and the page's script reaches native code
 * through the bridge object the container exposes ({@code window._vbridge}). Robolectric's
 * WebView runs no script, so the test plays the page: it calls the bridge object as the page's
 * script would and reads the answers native code sends back to the page's callback.
 */
public class WebContainerTest extends ScreenTestSupport {

    private static int callbackIds;

    @Test
    public void pageOpensAndItsCallsAndRequestsAreAnswered() throws JSONException {
        String url = BASE_URL + "h5/wallet.html?title=Wallet";
        BaseWebActivity web = open(url);
        WebView webView = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(webView);
        assertEquals(url, page.getLastLoadedUrl());
        // The engine's side of a successful load.
        page.getWebViewClient().onPageStarted(webView, url, null);
        page.getWebViewClient().onPageFinished(webView, url);
        assertTrue(webView.isShown());
        assertTrue(visibleText(web.getWindow().getDecorView()).contains("Wallet"));

        Object bridge = page.getJavascriptInterface(VWebView.BRIDGE_NAME);
        JSONObject user = pageCall(page, bridge, "call", "/getUserInfo");
        assertEquals("200", user.getString("code"));
        assertEquals(userId(), user.getJSONObject("data").getString("userId"));

        JSONObject request = new JSONObject().put("url", "/api/v2/ums/info/getUmsCenter")
                .put("params", new JSONObject());
        JSONObject center = pageCall(page, bridge, "request", request);
        assertEquals(200, center.getInt("code"));
        assertEquals(userId(), center.getJSONObject("data").getString("userId"));

        // A tel: link goes to the system's viewer and the page stays; a call that is no path is
        // answered as failed, and the calls after it are still answered.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, link("tel:5551234")));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
        assertEquals(url, page.getLastLoadedUrl());
        assertFalse(web.isFinishing());
        assertEquals("1000", pageCall(page, bridge, "call", "tel:5551234").getString("code"));

        // A route the app does not have, and a request the backend refuses, still answer the page.
        assertEquals("1004", pageCall(page, bridge, "call", "/noSuchRoute").getString("code"));
        JSONObject refused = pageCall(page, bridge, "request", new JSONObject()
                .put("url", "/api/v1/ums/relation/getFollow").put("params", new JSONObject().put("toUserId", "nobody")));
        assertEquals(400, refused.getInt("code"));
    }

    @Test
    public void pageThatFailedToLoadShowsOnceAReloadSucceeds() {
        String url = BASE_URL + "h5/wallet.html?title=Wallet";
        BaseWebActivity web = open(url);
        WebView webView = web.findViewById(R.id.web_view);
        View stateView = web.findViewById(R.id.web_state_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The engine's side of a load that fails (the page's host is not found)...
        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(webView, url);
        assertFalse(webView.isShown());
        assertTrue(visibleText(stateView).contains(web.getString(R.string.page_state_no_network)));
        // ...and of the reload that succeeds: the page shows, the error is gone.
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        assertTrue("page shown after the reload", webView.isShown());
        assertFalse("error shown after the reload", stateView.isShown());
    }

    @Test
    public void secondCertificateErrorIsAnsweredByTheUsersChoice() {
        String url = BASE_URL + "h5/wallet.html?title=Wallet";
        BaseWebActivity web = open(url);
        WebView webView = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        RecordingSslErrorHandler first = new RecordingSslErrorHandler();
        RecordingSslErrorHandler second = new RecordingSslErrorHandler();

        // The page's certificate is not trusted, twice (e.g. two loads); the user goes on each time.
        client.onReceivedSslError(webView, first, untrusted(url));
        tap(dialog(AlertDialog.class).getWindow().getDecorView(), web.getString(R.string.base_ok));
        client.onReceivedSslError(webView, second, untrusted(url));
        tap(dialog(AlertDialog.class).getWindow().getDecorView(), web.getString(R.string.base_ok));

        assertEquals("second load went on", 1, second.proceeded);
        assertEquals(0, second.cancelled);
        assertEquals(1, first.proceeded);
    }

    /** A visitor follows a link to the page; the web container shows it. */
    private BaseWebActivity open(String url) {
        RouteUtils.open(loginAsVisitor(), url, null);
        return (BaseWebActivity) next("web container");
    }

    /** An untrusted certificate error for the url, as the engine reports it. */
    @SuppressWarnings("deprecation")
    private static SslError untrusted(String url) {
        return new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("127.0.0.1", "Unknown CA",
                (Date) null, (Date) null), url);
    }

    /** The engine's handle on a load held by a certificate error: it records the answer. */
    private static class RecordingSslErrorHandler extends SslErrorHandler {
        int proceeded;
        int cancelled;

        @Override
        public void proceed() {
            proceeded++;
        }

        @Override
        public void cancel() {
            cancelled++;
        }
    }

    /** A link the user taps on the page, as the engine hands it to the container's client. */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    /**
     * Calls the bridge method as the page's script does ({@code _vbridge.call(method, argsJson)})
     * and returns the answer native code gave the page's callback.
     */
    private static JSONObject pageCall(ShadowWebView page, Object bridge, String method, Object data)
            throws JSONException {
        String callbackId = "cb" + (++callbackIds);
        String args = new JSONObject().put("data", data).put("callbackId", callbackId).toString();
        String accepted = ((VWebView.ScriptInterface) bridge).call(method, args);
        assertEquals(0, new JSONObject(accepted).getInt("code"));
        String prefix = "window." + VWebView.CALLBACK_FUNCTION + "(";
        waitFor("answer to " + method + " " + data, () -> {
            String script = page.getLastEvaluatedJavascript();
            return script != null && script.contains(prefix + JSONObject.quote(callbackId));
        });
        String script = page.getLastEvaluatedJavascript();
        String argList = script.substring(script.indexOf(prefix) + prefix.length(), script.lastIndexOf(')'));
        JSONArray callArgs = new JSONArray("[" + argList + "]");
        return new JSONObject(callArgs.getString(1));
    }
}
