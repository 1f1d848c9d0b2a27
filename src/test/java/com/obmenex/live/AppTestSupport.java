package com.obmenex.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.workshop.loginframe.LanguageActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.message.RecentContactFeed;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiservice.ApiServiceImpl;
import app.call.LoginSession;
import app.remote.RemoteRepository;
import manager.AppManager;
import network.ApiClient;

/**
 * Shared set-up of the app's tests: the app starts through its manifest (application and launcher)
 * and talks to one stand-in backend per test JVM, which the app finds through {@code app.baseUrl}.
 * Each test is a fresh install on a new device, and the screens it opened are closed after it.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestSupport {

    /** Address of the stand-in backend, which {@link AppTestRunner} started; tests act as a host through its console. */
    protected static final String BASE_URL = System.getProperty("app.baseUrl");

    /** The screens this test opened, closed after it. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    /**
     * A fresh install on a new device (the test's application makes a new device id), so that
     * Quick login makes a new visitor: what outlives the test's application is dropped, that is the
     * activity stack (a screen left there makes the splash find the app running), the session, the
     * recent-contact feed, the network and view-model singletons (the HTTP client keeps the device
     * id it was made with) and the application Google Play services cached.
     */
    @Before
    public void newDevice() throws ReflectiveOperationException {
        AppManager.getInstance().finishAllActivities();
        LoginSession.instance = null;
        ApiClient.instance = null;
        RemoteRepository.instance = null;
        ApiServiceImpl.instance = null;
        AppVMFactory.instance = null;
        RecentContactFeed.getInstance().stop();
        Field wrappers = Wrappers.class.getDeclaredField("zza");
        Field packageManager = Wrappers.class.getDeclaredField("zzb");
        Field versionRead = Class.forName("com.google.android.gms.common.internal.zzag").getDeclaredField("zzb");
        wrappers.setAccessible(true);
        packageManager.setAccessible(true);
        versionRead.setAccessible(true);
        packageManager.set(wrappers.get(null), null);
        versionRead.setBoolean(null, false);
    }

    /** Closes (pauses, stops, destroys) the screens still there, newest first, as the system would. */
    @After
    public void closeScreens() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            if (!SCREENS.get(i).get().isDestroyed()) {
                SCREENS.get(i).pause().stop().destroy();
            }
        }
        SCREENS.clear();
    }

    /**
     * Runs the main looper (advancing its clock in small steps, so delayed posts come due) until
     * the condition holds; network answers arrive from background threads meanwhile.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity as the system would. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names, and keeps it for closeScreens. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            SCREENS.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller of a screen this test started. */
    protected static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> screen : SCREENS) {
            if (screen.get() == activity) {
                return screen;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** The next intent some activity started (a screen of the app or another app's). */
    protected static Intent nextIntent(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until some activity starts another one, then starts that one and returns it. */
    protected static Activity next(String what) {
        return start(nextIntent(what));
    }

    /**
     * Splash, login, "Quick login" (agreeing to the terms) and the language a new visitor is
     * asked for; returns the main screen with its tabs.
     */
    protected static MainActivity loginAsVisitor() {
        launch();
        Activity login = next("login screen");
        View agree = login.findViewById(R.id.login_top_frame);
        if (!agree.isSelected()) {
            agree.performClick();
        }
        login.findViewById(R.id.login_title_text).performClick();
        Activity screen = next("screen after login");
        if (screen instanceof LanguageActivity) {
            RecyclerView languages = screen.findViewById(R.id.language_list);
            waitFor("languages", () -> languages.getChildCount() > 0);
            languages.getChildAt(0).performClick();
            screen.findViewById(R.id.language_confirm_text).performClick();
            screen = next("main screen");
        }
        MainActivity main = (MainActivity) screen;
        waitFor("main tabs", () -> !main.tabs.isEmpty());
        return main;
    }

    /** Clicks the shown text (or the nearest clickable view around it), once it shows. */
    protected static void tap(View root, String text) {
        View[] found = new View[1];
        waitFor("\"" + text + "\" shown", () -> (found[0] = findText(root, text)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown text view whose text is exactly the text; null when there is none. */
    protected static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** The texts shown in the view tree, one per line, in drawing order. */
    protected static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /** Posts to a console endpoint of the stand-in backend ({@code /console/<path>}); returns its answer. */
    protected static JsonObject console(String path, Object body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    BASE_URL + "console/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body == null ? new JsonObject() : body)
                        .getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        JsonObject.class);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Facebook's side of a Facebook login: the account of the token, named as Facebook tells the
     * backend, and Facebook's login screen, which the screen started for its result, answering that
     * the person signed in with the permissions asked.
     */
    protected static void facebookSignsIn(Activity screen, String token, String name) {
        console("third/account", Map.of("kind", "facebook", "token", token, "name", name));
        Intent loginScreen = nextIntent("Facebook's login screen");
        LoginClient.Request asked = loginScreen.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-" + name,
                asked.getPermissions(), null, null, null, null, null, null);
        shadowOf(screen).receiveResult(loginScreen, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(asked, accessToken)));
    }

    /** The user's record on the backend. */
    protected static JsonObject serverUser(String userId) {
        for (JsonElement user : console("state", null).getAsJsonObject("data").getAsJsonArray("users")) {
            if (userId.equals(user.getAsJsonObject().get("userId").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId + " on the server");
    }
}
