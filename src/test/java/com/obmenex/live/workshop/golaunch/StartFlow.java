package com.obmenex.live.workshop.golaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.R;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.workshop.loginframe.LoginActivity;
import com.obmenex.live.workshop.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiservice.ApiServiceImpl;
import app.call.LoginSession;
import app.remote.RemoteRepository;
import config.AdInfoHolder;
import manager.AppManager;
import network.ApiClient;

/**
 * What the start's tests share: the screens they open are kept, so that they can be closed (paused,
 * stopped, destroyed, as the system does) for a later cold start in the same test and at the end of
 * each test, which leaves no screen or listener of it to the next test; a fresh install for each
 * test; and a visitor login to the main screen.
 */
public abstract class StartFlow extends AppTestSupport {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Starts the launcher as the system would, at a cold start or while the app runs. */
    protected Activity coldStart() {
        return open(launchIntent());
    }

    /** The intent the launcher starts the app with. */
    protected static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Each test is a fresh install on a new device (the test's application made a new device id),
     * so its Quick login makes a new guest: the singletons that outlive the application, the
     * session and the network client with the device id it was made with, are dropped, and any
     * screen an earlier test left open is finished (it would make the splash find the app running).
     */
    @Before
    public void freshInstall() {
        AppManager.getInstance().finishAllActivities();
        LoginSession.instance = null;
        ApiClient.instance = null;
        RemoteRepository.instance = null;
        ApiServiceImpl.instance = null;
        AppVMFactory.instance = null;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent some activity started (a screen of the app or another app's). */
    protected static Intent nextIntent(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until some activity starts another screen, then opens that one. */
    protected Activity nextScreen(String what) {
        return open(nextIntent(what));
    }

    /** The controller of a screen this test opened. */
    protected ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get() == activity) {
                return screen;
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** Closes every screen still there, newest first, as the system does when the task goes away. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        screens.clear();
    }

    /** The newest dialog of the type that is showing, once there is one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** Logs a visitor who has a language in from a cold start (agreement box, Quick login) to the main screen's tabs. */
    protected MainActivity loginAsVisitor() {
        // The guest of this (new) device exists on the server and has chosen a language.
        String guest = loginOn(AdInfoHolder.deviceId, Map.of("loginWay", 5)).get("userId").getAsString();
        console("user", Map.of("userId", guest, "language", "en"));
        coldStart();
        Activity login = nextScreen("login");
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.login_top_frame).performClick();
        login.findViewById(R.id.login_title_text).performClick();
        MainActivity main = (MainActivity) nextScreen("main");
        waitFor("tabs", () -> !main.tabs.isEmpty());
        assertEquals(guest, LoginSession.getInstance().getLogin().getUserIdLogin());
        return main;
    }

    /** Logs in straight at the server from the named device; returns the login answer. */
    protected static JsonObject loginOn(String deviceId, Object body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    BASE_URL + "api/v2/ums/account/userLogin").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("did", deviceId);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        JsonObject.class);
                assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
                return answer.getAsJsonObject("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's record of the user. */
    protected static JsonObject serverUser(String userId) {
        for (JsonElement user : console("state", null).getAsJsonObject("data").getAsJsonArray("users")) {
            if (userId.equals(user.getAsJsonObject().get("userId").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId);
    }
}
