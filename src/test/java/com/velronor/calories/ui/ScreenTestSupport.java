package com.velronor.calories.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.R;
import com.obmenex.live.workshop.loginframe.LanguageActivity;
import com.obmenex.live.workshop.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.call.LoginSession;

/**
 * Steps shared by the web container and media viewer tests: the start up to a visitor's main
 * screen, finding and tapping views by their text, and reading the backend's state. The screens a
 * test opens are closed after it (as the system does when the task goes away), so that the app's
 * activity stack starts empty for the next test.
 */
abstract class ScreenTestSupport extends AppTestSupport {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Creates, starts and resumes the activity the intent names, keeping it to close later. */
    @SuppressWarnings("unchecked")
    Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until some activity starts another one, then opens that one. */
    Activity nextScreen(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return open(started[0]);
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        screens.clear();
    }

    /**
     * Runs the start as a user would: splash, login screen, "Quick login" (agreeing to the terms),
     * and the language choice a new visitor is asked for; returns the main screen.
     */
    Activity loginAsVisitor() {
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
            waitFor("languages", () -> languages.getChildCount() > 0);
            languages.getChildAt(0).performClick();
            tap(screen.getWindow().getDecorView(), "Continue");
            screen = nextScreen("main screen");
        }
        if (!(screen instanceof MainActivity)) {
            throw new AssertionError("login opened " + screen);
        }
        return screen;
    }

    /** The user now logged in. */
    static String userId() {
        return LoginSession.getInstance().getLogin().getUserIdLogin();
    }

    /** Clicks the shown view whose text is exactly text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + visibleText(root));
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the backend holds the host on the user's block list. */
    static boolean blockedOnServer(String userId, String hostId) {
        for (JsonElement user : console("state", null).getAsJsonObject("data").getAsJsonArray("users")) {
            JsonObject fields = user.getAsJsonObject();
            if (userId.equals(fields.get("userId").getAsString())) {
                for (JsonElement blocked : fields.getAsJsonArray("blocked")) {
                    if (hostId.equals(blocked.getAsString())) {
                        return true;
                    }
                }
                return false;
            }
        }
        throw new AssertionError("no user " + userId + " on the server");
    }
}
