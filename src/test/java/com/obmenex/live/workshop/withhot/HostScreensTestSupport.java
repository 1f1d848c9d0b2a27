package com.obmenex.live.workshop.withhot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.R;
import com.obmenex.live.workshop.loginframe.LanguageActivity;
import com.obmenex.live.workshop.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.obmenex.live.basenet.AppVMFactory;

import app.call.LoginSession;
import app.common.DeviceInfo2;
import config.AdInfoHolder;
import manager.AppManager;
import network.ApiClient;
import network.RequestInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Steps shared by the discover, profile and settings tests: the start up to a fresh visitor's main
 * screen, reaching a tab's page, tapping shown texts and list items, catching the screens the app
 * opens, and reading the visitor's record on the backend.
 */
public abstract class HostScreensTestSupport extends AppTestSupport {

    /** The screens this test opened, closed after it so that none is left to the next test. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    /** The device id the requests carried before this test, given back after it. */
    private static String previousDevice;

    /**
     * Each test is a new device with no session and no screens, so that Quick login makes a new
     * guest: the session and view-model factory singletons, the activity stack, the device id the
     * HTTP client stamped on its requests when it was made, and the application Google Play
     * services cached all outlive the test's application.
     */
    @Before
    public void newDevice() throws ReflectiveOperationException {
        LoginSession.instance = null;
        AppVMFactory.instance = null;
        for (Activity stale : AppManager.getActivityStack()) {
            AppManager.getInstance().removeActivity(stale);
        }
        previousDevice = AdInfoHolder.deviceId;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        AdInfoHolder.deviceId = DeviceInfo2.getDeviceId(RuntimeEnvironment.getApplication());
        stampDevice(AdInfoHolder.deviceId);
        Field wrappers = Wrappers.class.getDeclaredField("zza");
        Field packageManager = Wrappers.class.getDeclaredField("zzb");
        Field versionRead = Class.forName("com.google.android.gms.common.internal.zzag").getDeclaredField("zzb");
        wrappers.setAccessible(true);
        packageManager.setAccessible(true);
        versionRead.setAccessible(true);
        packageManager.set(wrappers.get(null), null);
        versionRead.setBoolean(null, false);
    }

    /** Sets the device id of the requests of the HTTP client, if it was made already. */
    private static void stampDevice(String deviceId) {
        if (ApiClient.instance != null) {
            for (Interceptor interceptor : ((OkHttpClient) ApiClient.instance.retrofit.callFactory()).interceptors()) {
                if (interceptor instanceof RequestInterceptor) {
                    ((RequestInterceptor) interceptor).commonParams.put("did", deviceId);
                }
            }
        }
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
        AdInfoHolder.deviceId = previousDevice;
        stampDevice(previousDevice);
    }

    /** Creates, starts and resumes the activity the intent names, and keeps it for closeScreens. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            SCREENS.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until some activity starts another one, then opens that one. */
    protected static Activity nextScreen(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Opens the screen the app started of the type (see opened). */
    protected static <T extends Activity> T openScreen(Class<T> type) {
        return type.cast(open(opened(type)));
    }

    /**
     * Splash, login, "Quick login" (agreeing to the terms) and the language a new visitor is
     * asked for; returns the main screen with its tabs. Each test gets a new device, so a new
     * visitor.
     */
    protected static MainActivity loginAsVisitor() {
        open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Activity login = nextScreen("login screen");
        tap(login.getWindow().getDecorView(), "Quick login");
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            tap(agreement.getWindow().getDecorView(), "Agree");
        }
        Activity screen = nextScreen("screen after login");
        if (screen instanceof LanguageActivity) {
            RecyclerView languages = screen.findViewById(R.id.language_list);
            tapItem(languages, 0);
            screen.findViewById(R.id.language_confirm_text).performClick();
            screen = nextScreen("main screen");
        }
        MainActivity main = (MainActivity) screen;
        waitFor("main tabs", () -> !main.tabs.isEmpty());
        return main;
    }

    /** Taps the bottom tab of the key ("square", "video", "my" ...) and returns its resumed page. */
    protected static <T extends Fragment> T openTab(MainActivity main, String key, Class<T> page) {
        int position = main.positionOfKey(key);
        tapItem(main.binding.recyclerView, position);
        return page(main, page);
    }

    /** The resumed page of the type, anywhere in the activity's fragments, once it has its view. */
    protected static <T extends Fragment> T page(Activity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> find(((FragmentActivity) activity).getSupportFragmentManager(), type, found));
        return type.cast(found.get(0));
    }

    private static boolean find(FragmentManager manager, Class<?> type, List<Fragment> found) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isAdded()) {
                continue;
            }
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                found.add(fragment);
                return true;
            }
            if (find(fragment.getChildFragmentManager(), type, found)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The item view at the adapter position, once the list has laid it out (and, for a list of
     * the adapter library, once its data reaches there, not its empty view).
     */
    protected static View item(RecyclerView list, int position) {
        View[] view = new View[1];
        waitFor("list item " + position, () -> {
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
                if (position - adapter.getHeaderLayoutCount() >= adapter.getData().size()) {
                    return false;
                }
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            view[0] = holder == null ? null : holder.itemView;
            return view[0] != null;
        });
        return view[0];
    }

    /** Taps the list's item at the data position (after any header rows). */
    protected static void tapItem(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        item(list, position + adapter.getHeaderLayoutCount()).performClick();
    }

    /** Taps the view of the list's item at the data position. */
    protected static void tapChild(RecyclerView list, int position, int viewId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        item(list, position + adapter.getHeaderLayoutCount()).findViewById(viewId).performClick();
    }

    /** Clicks the shown text (or the nearest clickable view around it). */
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

    /** The latest dialog, once it shows the text. */
    protected static Dialog dialogWith(String text) {
        waitFor("dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a toast with the text is shown. */
    protected static void toast(String text) {
        try {
            waitFor("toast " + text, () -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (latest toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /**
     * Waits until the app starts an activity of the type and returns its intent, without starting
     * it; other activities started meanwhile are passed over.
     */
    protected static Intent opened(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " opened", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lets the clock pass the guard against quick repeated taps (@SingleClick, 2 s). */
    protected static void pauseForNextTap() {
        long until = System.currentTimeMillis() + 2100;
        waitFor("the tap guard", () -> System.currentTimeMillis() > until);
    }

    /** The logged-in user's record on the backend. */
    protected static JsonObject serverUser() {
        return serverUser(LoginSession.getInstance().getLogin().getUserIdLogin());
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

    /** Whether the array field of the user's record on the backend holds the value. */
    protected static boolean serverListHas(String field, String value) {
        for (JsonElement element : serverUser().getAsJsonArray(field)) {
            if (value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
