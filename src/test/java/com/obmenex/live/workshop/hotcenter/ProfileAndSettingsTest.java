/*
 * Drives the profile, "Me" tab and settings screens the way a visitor would, and checks each
 * outcome against what the backend stores, read back through the support helpers serverListHas and
 * serverUser. Each test starts from loginAsVisitor and reaches its screen by taps. Loads finish
 * asynchronously, so each test waits with waitFor for live data or visible text before it acts.
 * The private helpers at the end turn function and setting codes into list positions, so taps
 * follow whatever order the adapters currently hold. They also build the body passed to console
 * for a host that follows the current user.
 */
package com.obmenex.live.workshop.hotcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.obmenex.live.R;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.workshop.hotcenter.fragment.FollowFragment;
import com.obmenex.live.workshop.hotcenter.fragment.FollowersFragment;
import com.obmenex.live.workshop.hotcenter.fragment.LanguageSetFragment;
import com.obmenex.live.workshop.hotcenter.fragment.LoginBindingFragment;
import com.obmenex.live.workshop.hotcenter.fragment.MyCenterFragment;
import com.obmenex.live.workshop.hotcenter.fragment.UserSettingFragment;
import com.obmenex.live.workshop.loginframe.LoginActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.obmenex.live.workshop.withhot.HostHotFragment;
import com.obmenex.live.workshop.withhot.HostScreensTestSupport;
import com.velronor.calories.ui.BaseContainerActivity;
import com.velronor.calories.ui.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.call.LoginSession;
import app.common.AppRefresher;
import common.LocaleHelper;
import config.AdInfoHolder;

/**
 * The host profile, the "Me" tab (counts, functions, follow lists, guest binding, own profile) and
 * the settings, reached from a visitor's main screen and checked against the backend.
 */
public class ProfileAndSettingsTest extends HostScreensTestSupport {

    /**
     * From a popular card: labels shown; follow and unfollow stored; chat and call open their
     * screens; block (confirmed) is stored and closes the page; a follow the server then refuses
     * shows the server's message and stores nothing; unblock is stored; report opens the report
     * page for the host.
     */
    @Test
    public void hostProfileFollowChatCallBlock() {
        MainActivity main = loginAsVisitor();
        HostHotFragment popular = page(main, HostHotFragment.class);
        // Opens the profile of the first popular card; the nickname check below compares against
        // that same card, hotList.get(0).
        tapItem(popular.binding.recyclerView, 0);
        HostUserActivity profile = openScreen(HostUserActivity.class);
        String hostId = profile.userId;
        // The profile counts as loaded only when the provider data has arrived and the id text
        // shows the tapped card's nickname; the expected text is that nickname plus a newline.
        waitFor("profile", () -> profile.viewModel.providerLiveData.getValue() != null
                && visibleText(profile.binding.idText).equals(popular.hotList.get(0).getNickNameHot() + "\n"));
        for (LabelModel label : profile.viewModel.providerLiveData.getValue().getTagListProvider()) {
            // Only labels of type 2 are expected in the label list; other types are skipped, so a
            // provider without any type-2 label passes this loop without a check.
            if (label.getTypeLabel() == 2) {
                waitFor("label " + label.getTextLabel(), () -> visibleText(profile.binding.listRecycler).contains(label.getTextLabel()));
            }
        }

        // The same button toggles: the first click follows and the second unfollows, and each step
        // is checked both by its toast and by the server's following list.
        profile.findViewById(R.id.host_follow_button).performClick();
        toast(string(R.string.follow_success));
        assertTrue("follow stored", serverListHas("following", hostId));
        // Spaces the second click on the same button so it counts as a new tap and is not taken as
        // a repeat.
        pauseForNextTap();
        profile.findViewById(R.id.host_follow_button).performClick();
        toast(string(R.string.unfollow_success));
        assertFalse("unfollow stored", serverListHas("following", hostId));

        profile.findViewById(R.id.message_layout).performClick();
        // The chat only has to carry a contactId that includes the host id, while the call invite
        // must carry a GoInviteData whose user id equals it exactly.
        assertTrue(opened(ChatActivity.class).getStringExtra("contactId").contains(hostId));
        profile.findViewById(R.id.invite_layout).performClick();
        assertEquals(hostId, ((GoInviteData) opened(CallInviteActivity.class).getSerializableExtra("inviteData")).getUserId());

        // time_text opens the report menu; block needs a second confirmation in the block-tips
        // dialog before the success toast appears and the profile finishes.
        profile.findViewById(R.id.time_text).performClick();
        tap(dialogWith(string(R.string.report_dialog_block)).getWindow().getDecorView(), string(R.string.report_dialog_block));
        dialogWith(string(R.string.block_tips_msg)).findViewById(R.id.alert_positive).performClick();
        toast(string(R.string.block_success));
        waitFor("profile closed", profile::isFinishing);
        assertTrue("block stored", serverListHas("blocked", hostId));

        // The first profile has finished, so a fresh one for the now blocked host is started
        // directly from an intent carrying the userId extra.
        HostUserActivity again = (HostUserActivity) start(new Intent(main, HostUserActivity.class).putExtra("userId", hostId));
        waitFor("profile again", () -> again.viewModel.providerLiveData.getValue() != null);
        again.findViewById(R.id.host_follow_button).performClick();
        // The refusal is the server's own message, so it is compared as a literal rather than a
        // string resource, and the following list must still lack the host.
        toast("Unblock this user first");
        assertFalse("refused follow not stored", serverListHas("following", hostId));

        // With the host stored as blocked, the menu offers unblock in place of block.
        again.findViewById(R.id.time_text).performClick();
        tap(dialogWith(string(R.string.report_dialog_unblock)).getWindow().getDecorView(), string(R.string.report_dialog_unblock));
        toast(string(R.string.unblock_success));
        assertFalse("unblock stored", serverListHas("blocked", hostId));
        // Spaces the next click on time_text from the previous one so the report menu opens again.
        pauseForNextTap();
        again.findViewById(R.id.time_text).performClick();
        tap(dialogWith(string(R.string.report_dialog_report)).getWindow().getDecorView(), string(R.string.report_dialog_report));
        String report = opened(BaseWebActivity.class).getStringExtra("url");
        // The report page is opened as a web page whose url must both point at the report page and
        // name the host in its userId parameter.
        assertTrue(report, report.contains("/h5/report.html") && report.contains("userId=" + hostId));
    }

    /**
     * The "Me" tab: the follower count follows the server after pull to refresh; the functions
     * (VIP pinned on top for a non-VIP guest) open the recharge and VIP pages and the settings.
     */
    @Test
    public void myCenterCountsAndFunctions() {
        MainActivity main = loginAsVisitor();
        MyCenterFragment mine = openTab(main, "my", MyCenterFragment.class);
        // The function list counts as loaded only when its codes are exactly these three in this
        // order; the taps below use positions 0, 1 and 2 and rely on that order.
        waitFor("functions", () -> codes(mine).equals(List.of("21417", "21411", "21418")));
        // A new visitor starts with zero followers and zero followed hosts.
        assertEquals("0", mine.headerView.followersText.getText().toString());
        assertEquals("0", mine.headerView.followingText.getText().toString());
        // A host follows the user on the server; the header only shows it after the pull to
        // refresh below reloads the counts.
        console("host/follow", hostFollows("h1001"));
        mine.binding.refreshLayout.autoRefresh();
        waitFor("one follower", () -> "1".contentEquals(mine.headerView.followersText.getText()));

        // Position 1 opens the recharge page, position 0 the VIP page, and position 2 the
        // settings, which open as a fragment whose class name the container screen receives in its
        // FRAGMENT extra.
        tapItem(mine.binding.recyclerView, 1);
        assertTrue(opened(BaseWebActivity.class).getStringExtra("url").contains("/h5/recharge.html"));
        tapItem(mine.binding.recyclerView, 0);
        assertTrue(opened(BaseWebActivity.class).getStringExtra("url").contains("/h5/vip.html"));
        tapItem(mine.binding.recyclerView, 2);
        assertEquals(UserSettingFragment.class.getCanonicalName(),
                opened(BaseContainerActivity.class).getStringExtra(BaseContainerActivity.FRAGMENT));
    }

    /**
     * Followers (a host followed the user) and following lists open host profiles; an empty list
     * shows the empty view; unfollowing from a profile opened from the following list empties it.
     */
    @Test
    public void followListsOpenHostProfiles() {
        MainActivity main = loginAsVisitor();
        MyCenterFragment mine = openTab(main, "my", MyCenterFragment.class);
        // Host h1002 follows the user, so the followers list holds exactly that host at position
        // 0.
        console("host/follow", hostFollows("h1002"));
        // The header's root layout opens the followers list, while a click on the header view
        // itself, further down, opens the following list.
        mine.headerView.findViewById(R.id.rootLayout).performClick();
        FollowersFragment fans = page(openScreen(BaseContainerActivity.class), FollowersFragment.class);
        tapItem(fans.binding.recyclerView, 0);
        HostUserActivity fromFans = openScreen(HostUserActivity.class);
        assertEquals("h1002", fromFans.userId);

        mine.headerView.performClick();
        Activity followingScreen = openScreen(BaseContainerActivity.class);
        FollowFragment following = page(followingScreen, FollowFragment.class);
        // The following list is empty at this point because the user follows nobody yet.
        waitFor("empty view", () -> findText(following.binding.recyclerView, string(R.string.binding_nothing_here_yet)) != null);

        waitFor("profile", () -> fromFans.viewModel.providerLiveData.getValue() != null);
        // Following h1002 from the profile opened via the followers list is what lets the
        // refreshed following list show that host.
        fromFans.findViewById(R.id.host_follow_button).performClick();
        toast(string(R.string.follow_success));
        following.binding.refreshLayout.autoRefresh();
        // After the refresh the followed host is the only row, so position 0 must open its
        // profile.
        tapItem(following.binding.recyclerView, 0);
        Intent toProfile = opened(HostUserActivity.class);
        assertEquals("h1002", toProfile.getStringExtra("userId"));
        // opened only yields the intent, so the profile is started by hand from it.
        HostUserActivity fromList = (HostUserActivity) start(toProfile);
        waitFor("profile", () -> fromList.viewModel.providerLiveData.getValue() != null);
        fromList.findViewById(R.id.host_follow_button).performClick();
        toast(string(R.string.unfollow_success));
        // The profile is left with back after the unfollow, and its result reaches the following
        // screen as RESULT_CANCELED; the list must still reload on that result and show its empty
        // view again.
        fromList.onBackPressed();
        shadowOf(followingScreen).receiveResult(toProfile, Activity.RESULT_CANCELED, null);
        waitFor("list reloaded empty", () -> findText(following.binding.recyclerView, string(R.string.binding_nothing_here_yet)) != null);
    }

    /**
     * A guest binds Google from the "Me" tab's footer (the sign-in result delivered as Google
     * would): the server links the account and takes its name; the bind screen closes, and the
     * header now opens the own profile with that name and the empty album.
     */
    @Test
    public void guestBindsGoogleThenOpensOwnProfile() {
        MainActivity main = loginAsVisitor();
        MyCenterFragment mine = openTab(main, "my", MyCenterFragment.class);
        // The click is made only once the binding footer is actually on screen.
        waitFor("bind footer", () -> mine.loginView.isShown());
        mine.loginView.performClick();
        Activity bindScreen = openScreen(BaseContainerActivity.class);
        LoginBindingFragment bind = page(bindScreen, LoginBindingFragment.class);
        bind.binding.googleButton.performClick();
        // The Google button starts the sign-in screen for a result; its intent is kept so the
        // result can be delivered against that same request.
        Intent signIn = shadowOf(bindScreen).getNextStartedActivityForResult().intent;
        // A random token makes the third-party id stored by the server unique to this run, so the
        // "google:" id checked below can only come from this bind.
        String token = "google-token-" + UUID.randomUUID();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", token, "gina@example.com", "Gina", "Gina", "T",
                null, 3600L, "g-1", new HashSet<>());
        // The account travels back in the googleSignInAccount extra with RESULT_OK, the form in
        // which the bind screen receives a successful sign-in.
        shadowOf(bindScreen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor("bind screen closed", bindScreen::isFinishing);
        JsonObject user = serverUser();
        // Binding Google sets the login way to 1 on the server, and the local session must agree
        // after the bind.
        assertEquals(1, user.get("loginWay").getAsInt());
        assertEquals("google:" + token, user.getAsJsonObject("thirdIds").get("google").getAsString());
        assertEquals("Gina", user.get("nickName").getAsString());
        assertEquals(1, LoginSession.getInstance().getLogin().getLoginWayLogin());

        // actionOne in the header opens the own profile, whose bio text shows the bound name and
        // whose empty view is visible because the new account has no album.
        mine.headerView.findViewById(R.id.actionOne).performClick();
        UserActivity own = openScreen(UserActivity.class);
        waitFor("own profile", () -> "Gina".contentEquals(own.binding.bioText.getText()));
        assertEquals("no album", View.VISIBLE, own.binding.emptyView.getVisibility());
    }

    /**
     * A guest binds Facebook (its own result path and request fields): the server links the
     * account and takes its name as Facebook knows it; the bind screen closes.
     */
    @Test
    public void guestBindsFacebook() {
        MyCenterFragment mine = openTab(loginAsVisitor(), "my", MyCenterFragment.class);
        waitFor("bind footer", () -> mine.loginView.isShown());
        mine.loginView.performClick();
        Activity bindScreen = openScreen(BaseContainerActivity.class);
        page(bindScreen, LoginBindingFragment.class).binding.facebookButton.performClick();
        String token = "fb-token-" + UUID.randomUUID();
        // facebookSignsIn answers for Facebook on the bind screen with the given token and name,
        // through Facebook's own result path.
        facebookSignsIn(bindScreen, token, "Bea");
        waitFor("bind screen closed", bindScreen::isFinishing);
        JsonObject user = serverUser();
        // Facebook binding sets login way 2 and stores the id as "facebook:" followed by the
        // token, both on the server and in the session.
        assertEquals(2, user.get("loginWay").getAsInt());
        assertEquals("facebook:" + token, user.getAsJsonObject("thirdIds").get("facebook").getAsString());
        assertEquals("Bea", user.get("nickName").getAsString());
        assertEquals(2, LoginSession.getInstance().getLogin().getLoginWayLogin());
    }

    /**
     * Settings: system messages open the system chat; a link opens its web page; clear cache
     * empties the cache folder; a new app language is applied and the app restarts at the main
     * screen, which shows the app's own texts in that language.
     */
    @Test
    public void settingsSystemMessagesLinkCacheAndLanguage() throws Exception {
        // The default locale is saved because the language change alters it; the finally block
        // clears the app language, refreshes the app and restores the locale, so the Spanish
        // choice does not outlive this test.
        Locale before = Locale.getDefault();
        try {
            UserSettingFragment settings = openSettings(loginAsVisitor());
            // The settings title must appear in the common header's title view.
            assertEquals("title in the title view", string(R.string.set_setting),
                    ((TextView) settings.requireView().findViewById(R.id.common_header_title)).getText().toString());
            tapSetting(settings, "214185");
            // The system-message setting opens the chat with the contact id "imsystem".
            assertEquals("imsystem", opened(ChatActivity.class).getStringExtra("contactId"));
            tapSetting(settings, "214187");
            assertTrue(opened(BaseWebActivity.class).getStringExtra("url").contains("/h5/agreement.html"));

            File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t9-cached.tmp");
            // A file is put into the cache folder first so that clearing has something to delete;
            // createNewFile returns false when the file already exists, hence the exists fallback.
            assertTrue(cached.createNewFile() || cached.exists());
            tapSetting(settings, "2141814");
            toast(string(R.string.setting_clear_cache));
            waitFor("cache emptied", () -> !cached.exists());

            tapSetting(settings, "214181");
            // The language screen is opened for a result, so its intent is kept and the screen
            // started from it by hand.
            Intent languageRequest = opened(BaseContainerActivity.class);
            Activity languageScreen = start(languageRequest);
            LanguageSetFragment language = page(languageScreen, LanguageSetFragment.class);
            // The list counts as loaded at seven languages; position 1, tapped next, is the one
            // the asserts below expect to be Spanish.
            waitFor("languages", () -> language.adapter.getData().size() == 7);
            tapItem(language.binding.recyclerView, 1);
            // The footer confirms the choice; the screen must finish at once with RESULT_OK.
            language.footerView.performClick();
            assertTrue(languageScreen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(languageScreen).getResultCode());
            // Handing that result back to the settings screen makes the app restart at the main
            // screen.
            shadowOf(settings.requireActivity()).receiveResult(languageRequest, Activity.RESULT_OK, null);
            MainActivity restarted = openScreen(MainActivity.class);
            // The chosen language must reach three places: the stored app language, the
            // accept-language value kept for requests, and the resources' configuration.
            assertEquals("es", LocaleHelper.getLanguage());
            assertEquals("es", AdInfoHolder.acceptLanguage);
            assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // A card's status text in Spanish shows that the app's own strings were reloaded in
            // the new language.
            waitFor("a card's status in Spanish", () -> findText(restarted.getWindow().getDecorView(), "En línea") != null);
            // Settings show the language as chosen, and its list has it ticked.
            UserSettingFragment reopened = openSettings(restarted);
            tapSetting(reopened, "214181");
            assertNotNull(findText(reopened.requireView(), "es"));
            LanguageSetFragment list = page(start(opened(BaseContainerActivity.class)), LanguageSetFragment.class);
            waitFor("languages", () -> list.adapter.getData().size() == 7);
            // The same position 1 must carry the selected mark when the language list is opened
            // again.
            assertTrue(list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView
                    .findViewById(R.id.language_selected_mark).isShown());
        } finally {
            // Runs even when an assertion fails, so the next test starts without an app language
            // and with the old default locale.
            LocaleHelper.setLanguage(null);
            AppRefresher.refresh(RuntimeEnvironment.getApplication());
            Locale.setDefault(before);
        }
    }

    /** Logout ends the session on the server and in the app and goes back to the login screen. */
    @Test
    public void logoutClearsTheSession() {
        UserSettingFragment settings = openSettings(loginAsVisitor());
        String userId = LoginSession.getInstance().getLogin().getUserIdLogin();
        // Before logout the server holds a token for the user.
        assertFalse(serverUser().get("token").isJsonNull());
        tapSetting(settings, "2141815");
        opened(LoginActivity.class);
        assertFalse(LoginSession.getInstance().isLoggedIn());
        // The user id was read before logout, because the session is empty afterwards; the server
        // must have dropped the token.
        assertTrue("server token dropped", serverUser(userId).get("token").isJsonNull());
    }

    /**
     * Opens settings from the "Me" tab: it waits until the settings function is listed, then taps
     * it at its current index rather than a fixed position.
     */
    private static UserSettingFragment openSettings(MainActivity main) {
        MyCenterFragment mine = openTab(main, "my", MyCenterFragment.class);
        waitFor("functions", () -> codes(mine).contains("21418"));
        tapItem(mine.binding.recyclerView, codes(mine).indexOf("21418"));
        return page(openScreen(BaseContainerActivity.class), UserSettingFragment.class);
    }

    private static void tapSetting(UserSettingFragment settings, String code) {
        List<String> codes = new ArrayList<>();
        // The code list is rebuilt on each poll, so when the wait ends it holds exactly the
        // adapter's current order and the index below matches the row.
        waitFor("settings", () -> {
            codes.clear();
            for (SettingNewModel setting : settings.settingAdapter.getData()) {
                codes.add(setting.getCodeSettingNew());
            }
            return codes.contains(code);
        });
        RecyclerView list = settings.binding.recyclerView;
        // Scrolls first so the row has a view to tap even when it sits below the visible part of
        // the list.
        list.scrollToPosition(codes.indexOf(code));
        tapItem(list, codes.indexOf(code));
    }

    private static List<String> codes(MyCenterFragment mine) {
        List<String> codes = new ArrayList<>();
        for (MenuModel menu : mine.funcAdapter.getData()) {
            codes.add(menu.getCodeMenu());
        }
        return codes;
    }

    /**
     * The body names the host that follows and the current user as the one followed, so the user's
     * follower count goes up by one.
     */
    private static JsonObject hostFollows(String hostId) {
        JsonObject body = new JsonObject();
        body.addProperty("hostId", hostId);
        body.addProperty("userId", LoginSession.getInstance().getLogin().getUserIdLogin());
        return body;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
