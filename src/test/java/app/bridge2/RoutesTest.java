package app.bridge2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.vccommonmanager.service.FCMService;
import com.obmenex.live.workshop.loginframe.LoginActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.jsbridge.VWebView;
import com.velronor.calories.ui.BaseWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import analytics.Analytics;
import app.call.LoginSession;
import app.install.referrer.InstallReferrerHelper;
import config.AdInfoHolder;
import route.RouteUtils;

/**
 * A web page's calls into the app: a page in the web container calls the script bridge as its
 * script would ({@code window._vbridge.call("call", ...)}), the call runs through the route table
 * that MyApplication registered, and the answer reaches the page through the bridge's callback
 * script; plus the push token, which the app submits to the server for the logged-in user, and
 * the install referrer, which the app asks the Play Store for as it starts.
 */
public class RoutesTest extends AppTestSupport {

    private int callbackSeq;

    @Test
    public void pageOpensNativePageAndGetsData() {
        BaseWebActivity page = loginAndOpenWebPage();

        // a callback route answers with data: the logged-in user the server knows
        JsonObject user = answer(page, send(page, "/getUserInfo"));
        assertEquals("200", user.get("code").getAsString());
        assertEquals(serverState().get("lastUserId").getAsString(),
                user.getAsJsonObject("data").get("userId").getAsString());

        // a page route opens the native page and is answered once it ran
        JsonObject chat = answer(page, send(page, "/chat?toUserId=h1001"));
        assertEquals("200", chat.get("code").getAsString());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("h1001", started.getStringExtra("contactId"));

        // a path nothing serves is answered "not implemented", not left waiting
        assertEquals("1004", answer(page, send(page, "/noSuchRoute")).get("code").getAsString());
    }

    @Test
    public void payIsAnsweredUnpaidWithoutPlayStore() {
        BaseWebActivity page = loginAndOpenWebPage();
        String order = "{\"orderId\":\"web-order-1\",\"sku\":\"coins_100\",\"skuType\":\"inapp\"}";

        JsonObject pay = answer(page, send(page, "/pay?payType=google&params=" + Uri.encode(order)));

        // no Play Store here: the billing client's failure reaches the page, and nothing is bought
        assertNotEquals("200", pay.get("code").getAsString());
        assertTrue(pay.get("msg").getAsString().length() > 0);
        assertFalse(serverState().get("purchases").toString().contains("web-order-1"));
        // a pay call without its order is refused at once
        assertEquals("1000", answer(page, send(page, "/pay?payType=google")).get("code").getAsString());
    }

    @Test
    public void pickedImageIsUploadedThroughServer() throws IOException {
        BaseWebActivity page = loginAndOpenWebPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(page.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        JsonObject uploaded = answer(page, pick(page, photo));
        assertEquals("200", uploaded.get("code").getAsString());
        String url = uploaded.getAsJsonArray("data").get(0).getAsJsonObject().get("fileUrl").getAsString();
        String fileId = url.substring(url.lastIndexOf('/') + 1);
        String userId = LoginSession.getInstance().getUser().getUserIdUser();
        boolean stored = false;
        for (JsonElement file : serverState().getAsJsonArray("files")) {
            stored |= fileId.equals(file.getAsJsonObject().get("id").getAsString())
                    && userId.equals(file.getAsJsonObject().get("ownerId").getAsString());
        }
        assertTrue("the server stores " + fileId + " for " + userId, stored);

        // the session ends on the server while the user picks: the upload's failure reaches the page
        JsonObject expired = new JsonObject();
        expired.addProperty("tokenExpired", true);
        console("user", expired);
        assertEquals("6001", answer(page, pick(page, photo)).get("code").getAsString());
    }

    @Test
    public void eachHandlerIsRegisteredAndAnswers() {
        BaseWebActivity page = loginAndOpenWebPage();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        fix.setTime(1000);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        String[] calls = {"/storageSet?key=webNote&value=hello", "/storageGet?key=webNote", "/setTitle?title=Wallet",
                "/trackEvent?event=E00900&type=click&params=%7B%7D", "/changePage?pageCode=goMineTab",
                "/markUpdate?type=reloadUrl", "/modelAction?action=noop", "/refresh", "/permissionRequest?scope=record",
                "/location", "/openUrl?url=https%3A%2F%2Fexample.com%2Fhelp", "/closeWindow"};
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        for (String call : calls) {
            RouteUtils.dispatch(page, call, result -> answers.put(call, JsonParser.parseString(result.toJsonStr()).getAsJsonObject()));
            waitFor("answer to " + call, () -> answers.containsKey(call));
            assertNotEquals(call + " is registered", "1004", answers.get(call).get("code").getAsString());
        }

        assertEquals("hello", answers.get("/storageGet?key=webNote").get("data").getAsString());
        assertEquals("Wallet", page.binding.titleBar.titleText.getText().toString());
        assertEquals(1, shadowOf(page.binding.webView).getReloadInvocations());
        assertEquals("200", answers.get("/permissionRequest?scope=record").get("code").getAsString());
        assertTrue(answers.get("/location").get("data").getAsString().contains("48.5"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/help", browser.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pushTokenIsSubmittedUnderItsOwnName() {
        FCMService service = Robolectric.setupService(FCMService.class);
        // a token that comes before the login is kept, and sent once a user is logged in
        service.onNewToken("push-before-login");
        loginAndOpenWebPage();
        String userId = LoginSession.getInstance().getUser().getUserIdUser();
        String loginToken = LoginSession.getInstance().getToken();
        waitFor("push token stored", () -> "push-before-login".equals(serverUser(userId).get("fcmToken").getAsString()));

        service.onNewToken("push-renewed");

        waitFor("renewed push token stored", () -> "push-renewed".equals(serverUser(userId).get("fcmToken").getAsString()));
        // the login token is untouched: still the one the server issued, still sent with requests
        assertEquals(serverUser(userId).get("token").getAsString(), loginToken);
        assertEquals(loginToken, AdInfoHolder.token);
    }

    @Test
    public void installReferrerIsReportedOnceAtStart() {
        // Play Store, as a phone has it: installed, with its referrer service answering the app.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.setLongVersionCode(83000000);
        shadowOf(app.getPackageManager()).installPackage(playStore);
        ComponentName service = new ComponentName(playStore.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                Bundle details = new Bundle();
                details.putString("install_referrer", "utm_source=ads");
                details.putLong("referrer_click_timestamp_seconds", 1700000000L);
                details.putLong("install_begin_timestamp_seconds", 1700000060L);
                reply.writeNoException();
                reply.writeInt(1);
                details.writeToParcel(reply, 0);
                return true;
            }
        });

        // The app starts with Play Store there (the test's own start ran before it was).
        app.onCreate();
        waitFor("referrer reported", InstallReferrerHelper::isReported);
        List<Analytics.Event> reports = referrerReports();
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).value, reports.get(0).value.contains("\"clickTime\":1700000000"));
        assertEquals("connection ended", 1, shadowOf(app).getUnboundServiceConnections().size());

        // A later start does not ask again.
        app.onCreate();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, referrerReports().size());
    }

    private static List<Analytics.Event> referrerReports() {
        return Analytics.getInstance().getEvents().stream()
                .filter(event -> "B666666".equals(event.eventId)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Starts the app, logs in as this device's visitor (agreeing to the terms first), then opens a
     * web page in the container, as the app's screens do.
     */
    private BaseWebActivity loginAndOpenWebPage() {
        launch();
        LoginActivity login = (LoginActivity) next("login screen");
        if (!login.binding.topFrame.isSelected()) {
            login.binding.topFrame.performClick();
        }
        login.binding.titleText.performClick();
        waitFor("screen after login", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        BaseWebActivity.start(login, BASE_URL + "h5/bridge.html");
        return (BaseWebActivity) next("web page");
    }

    /** Calls the route as the page's script does; returns the id its answer will carry. */
    private String send(BaseWebActivity page, String call) {
        VWebView.ScriptInterface bridge = (VWebView.ScriptInterface) shadowOf(page.binding.webView)
                .getJavascriptInterface(VWebView.BRIDGE_NAME);
        String id = "cb" + (++callbackSeq);
        JsonObject args = new JsonObject();
        args.addProperty("data", call);
        args.addProperty("callbackId", id);
        String accepted = bridge.call("call", args.toString());
        assertEquals("{\"code\":0}", accepted);
        return id;
    }

    /** Waits for the page's callback script with the answer to the call id; returns the answer. */
    private static JsonObject answer(BaseWebActivity page, String id) {
        String prefix = "window._vbridgeCallback && window._vbridgeCallback(\"" + id + "\", ";
        String[] script = new String[1];
        waitFor("answer " + id, () -> {
            script[0] = shadowOf(page.binding.webView).getLastEvaluatedJavascript();
            return script[0] != null && script[0].startsWith(prefix);
        });
        String literal = script[0].substring(prefix.length(), script[0].length() - 1);
        return JsonParser.parseString(JsonParser.parseString(literal).getAsString()).getAsJsonObject();
    }

    /** Asks the page's picker for one image and picks the file in it, as the user would. */
    private String pick(BaseWebActivity page, File photo) {
        // the picker ignores a call within 600 ms of the last one (on its clock, which restarts with
        // each test while its memory of the last call does not)
        setStatic(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        String id = send(page, "/chooseAndUpload?mediaType=image");
        waitFor("picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        return id;
    }

    private static JsonObject serverState() {
        return console("state", null).getAsJsonObject("data");
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
