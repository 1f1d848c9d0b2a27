package com.obmenex.live.workshop.golaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obmenex.live.R;
import com.obmenex.live.workshop.loginframe.LanguageActivity;
import com.obmenex.live.workshop.loginframe.LoginActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.velronor.calories.ui.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.call.LoginSession;
import dialog.AgreementDialog;
import manager.AppManager;

/**
 * The start through the manifest's application and launcher against the stand-in server: the
 * splash, the login screen the init answer shapes, the first run's language screen, the upgrade
 * dialog, the main screen's tabs, its tab extra and its way back to the splash when the session ends.
 */
public class StartTest extends StartFlow {

    @Test
    public void coldStartWithoutSessionShowsTheLoginButtonsTheInitLists() {
        // launch returns the splash; the login screen exists only once the test starts the intent
        // the splash recorded.
        Activity splash = launch();
        Activity login = next("login");
        assertTrue(login instanceof LoginActivity);
        // The splash has finished itself after handing over to login.
        assertTrue(splash.isFinishing());
        // The seed's init lists Google, Facebook, Mobile and Visitor; the layout hides the first three.
        for (int id : new int[] {R.id.login_bottom_frame, R.id.login_google_login_button,
                R.id.login_middle_frame, R.id.login_title_text}) {
            assertTrue(login.getResources().getResourceEntryName(id), login.findViewById(id).isShown());
        }
        String text = visibleText(login.getWindow().getDecorView());
        assertTrue(text, text.contains("Continue with Facebook") && text.contains("Quick login"));
    }

    @Test
    public void aNewVisitorChoosesLanguagesThenMainAndALaterColdStartGoesStraightToMain() {
        launch();
        Activity login = next("login");
        // The agreement is not ticked: Quick login asks for it first, then goes on.
        login.findViewById(R.id.login_title_text).performClick();
        // With the agreement unticked, Quick login first shows the agreement dialog; accepting it
        // lets the login go on.
        dialog(AgreementDialog.class).positiveButton.performClick();
        Activity language = next("language (6007)");
        assertTrue(language instanceof LanguageActivity);

        language.findViewById(R.id.language_confirm_text).performClick();
        assertEquals("Please select your language", ShadowToast.getTextOfLatestToast());
        // A second of looper time passes with no activity started, so the confirm without a choice
        // really stops here and is not just delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(language.isFinishing());

        // A third choice replaces the oldest.
        RecyclerView list = language.findViewById(R.id.language_list);
        // Three rows are needed because three are clicked; the list fills after the screen opens,
        // so the test waits for them.
        waitFor("languages", () -> list.getChildCount() >= 3);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        language.findViewById(R.id.language_confirm_text).performClick();
        MainActivity main = (MainActivity) next("main");
        waitFor("tabs", () -> !main.tabs.isEmpty());
        String userId = LoginSession.getInstance().getLogin().getUserIdLogin();
        String tabs = visibleText(main.findViewById(R.id.main_tab_list));
        // The pattern allows one optional line of digits between Messages and Me, so the check
        // holds whether or not a number is shown there.
        assertTrue(tabs, tabs.matches("Home\nVideo\nMatch\nMessages\n(\\d+\n)?Me\n"));
        assertEquals(0, main.currentPosition);
        JsonObject user = serverUser(userId);
        // The two choices left after the third replaced the oldest are what the server stores as
        // first and second language.
        assertEquals("es", user.get("language").getAsString());
        assertEquals("pt", user.get("secondLanguage").getAsString());

        // A new process: the session comes back from the stored login (MyApplication.onCreate).
        closeScreens();
        // closeScreens empties the activity stack and the session singleton is rebuilt from
        // storage, so the splash sees a new process with a stored login.
        LoginSession.instance = null;
        LoginSession.getInstance().loadSession();
        launch();
        assertTrue(next("main again") instanceof MainActivity);
    }

    @Test
    public void anInitWithAnUpdateShowsTheUpgradeDialogAndAForcedOneHasNoSkip() {
        try {
            // A higher versionNo with minVersionNo 0 offers an update that can be skipped.
            console("upgrade", Map.of("versionNo", 2, "minVersionNo", 0));
            launch();
            UpgradeDialog offered = dialog(UpgradeDialog.class);
            assertTrue(visibleText(offered.getWindow().getDecorView()).contains("Bug fixes and improvements."));
            offered.findViewById(R.id.udg_skip_view).performClick();
            assertTrue(next("login after skip") instanceof LoginActivity);

            closeScreens();
            // Raising minVersionNo to 2 makes the update forced, so the dialog must hide its skip
            // button.
            console("upgrade", Map.of("minVersionNo", 2));
            launch();
            UpgradeDialog forced = dialog(UpgradeDialog.class);
            // The dialog must come from the new launch, not be the one left over from the first.
            assertTrue(forced != offered);
            assertEquals(View.GONE, forced.findViewById(R.id.udg_skip_view).getVisibility());
            forced.findViewById(R.id.udg_browser_tab).performClick();
            Intent browser = nextIntent("browser");
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.obmenex.live", browser.getDataString());
            // Opening the store link leaves the forced dialog showing, so there is still no way
            // past it.
            assertTrue(forced.isShowing());
        } finally {
            // Puts the versions back so later tests on the same backend see no update.
            console("upgrade", Map.of("versionNo", 1, "minVersionNo", 0));
        }
    }

    @Test
    public void aSessionTheServerEndedLeadsFromMainBackToSplashAndLogin() {
        MainActivity main = loginAsVisitor();
        console("user", Map.of("userId", LoginSession.getInstance().getLogin().getUserIdLogin(), "tokenExpired", true));
        // The next keep-alive report is answered 6001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.keepAliveIntervalMs));
        assertTrue(next("splash") instanceof SplashRootActivity);
        assertTrue(main.isFinishing());
        // The session is already cleared when the splash comes back, so the splash goes on to
        // login.
        assertFalse(LoginSession.getInstance().isLoggedIn());
        assertTrue(next("login") instanceof LoginActivity);
    }

    @Test
    public void goingToTheBackgroundReachesTheServerAtOnce() {
        MainActivity main = loginAsVisitor();
        String userId = LoginSession.getInstance().getLogin().getUserIdLogin();
        // The server must first record the app as foreground, so the later switch to background is
        // a real change.
        waitFor("foreground", () -> "foreground".equals(serverUser(userId).get("appProcess").getAsString()));
        // The system ends the screens the start finished; then the user leaves the app.
        for (Activity screen : AppManager.getActivities()) {
            if (screen.isFinishing()) {
                // Destroying the finished screens leaves the main screen as the only live one, so
                // stopping it means leaving the app.
                controllerOf(screen).pause().stop().destroy();
            }
        }
        long left = SystemClock.uptimeMillis();
        controllerOf(main).pause().stop();
        waitFor("background", () -> "background".equals(serverUser(userId).get("appProcess").getAsString()));
        // Elapsed uptime below the keep-alive interval shows the background report came from the
        // stop, not from the periodic timer.
        assertTrue("before the next periodic report", SystemClock.uptimeMillis() - left < main.keepAliveIntervalMs);
    }

    @Test
    public void aLinkOpensTheServersOwnPageInTheWebContainerAndNoOtherSite() {
        loginAsVisitor();
        // The url is encoded so its own colon and slashes stay inside the link's query value.
        Activity splash = start(launchIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("obmenex://main/web?url=" + Uri.encode(BASE_URL + "/h5/wallet.html"))));
        Intent page = nextIntent("web page");
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BASE_URL + "/h5/wallet.html", page.getStringExtra("url"));
        assertTrue(splash.isFinishing());

        splash = start(launchIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("obmenex://main/web?url=" + Uri.encode("https://example.com/wallet.html"))));
        // A link to another site starts nothing, yet the splash still finishes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        // At a cold start the link travels through the splash to the new main screen.
        closeScreens();
        start(launchIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("obmenex://main/web?url=" + Uri.encode("https://example.com/wallet.html"))));
        MainActivity main = (MainActivity) next("main (cold)");
        waitFor("tabs", () -> !main.tabs.isEmpty());
        // Even after a cold start and loaded tabs, the link to another site opens no page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theTabExtraOpensMainOnThatTab() {
        MainActivity main = loginAsVisitor();
        // While the app runs, the splash hands the extra to the running main screen (singleTask).
        Activity splash = start(launchIntent().putExtra("tab", "my"));
        Intent toMain = nextIntent("main");
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Robolectric does not hand an intent to an already running singleTask screen, so the test
        // delivers it through newIntent.
        controllerOf(main).newIntent(toMain);
        assertEquals(main.positionOfKey("my"), main.currentPosition);

        // At a cold start the extra travels through the splash to the new main screen.
        closeScreens();
        start(launchIntent().putExtra("tab", "im"));
        MainActivity cold = (MainActivity) next("main (cold)");
        waitFor("tabs", () -> !cold.tabs.isEmpty());
        assertEquals(cold.positionOfKey("im"), cold.currentPosition);
        // The pager must show the same page that currentPosition records.
        assertEquals(cold.currentPosition, cold.binding.viewPager.getCurrentItem());
    }
}
