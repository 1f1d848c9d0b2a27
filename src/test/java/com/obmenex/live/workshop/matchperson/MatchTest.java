/*
 * Runs the match tab, the host search and the random match as a logged-in visitor, checking each
 * step against the backend's state, which is fetched fresh on every read. enter logs in and keeps
 * the user id in a static field that queued, foundHost and the server checks use, so each test
 * first calls enter directly or through startMatchingWithACard. Screens come from taps or from
 * routes, and started skips launch intents until one for the wanted class appears; the screen is
 * then started by hand. Error paths come from changing the server's user, config and host
 * presence, or from swapping a view model's ApiServiceImpl for one whose requests reach a stopped
 * server or wait on a future.
 */
package com.obmenex.live.workshop.matchperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.matchperson.ui.RandomAvatarView;
import com.obmenex.live.workshop.roomchat.AllInRoomActivity;
import com.velronor.calories.ui.BaseWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import apiservice.ApiServiceImpl;
import app.api2.ApiService;
import app.aspect.SingleClickAspect;
import app.call.LoginSession;
import app.dialog2.CommonBusyDialog;
import app.remote.RemoteRepository;
import network.ApiClient;
import okhttp3.OkHttpClient;
import route.RouteUtils;
import server.StubServer;

/**
 * The match tab's jobs through the start and the stand-in backend: the tab, the host
 * search and the random match, with their error paths.
 */
public class MatchTest extends AppTestSupport {

    /**
     * Set by enter for the visitor of the current test; until enter runs it may hold the previous
     * test's user.
     */
    private static String userId;

    private static MainActivity enter() {
        MainActivity main = loginAsVisitor();
        // The server's lastUserId is the visitor that loginAsVisitor has just created.
        userId = state().get("lastUserId").getAsString();
        return main;
    }

    private static JsonObject state() {
        // Each helper reads the whole state under "data" afresh, so it always sees what the server
        // holds at that moment.
        return console("state", null).getAsJsonObject("data");
    }

    private static JsonObject lastCall() {
        JsonArray calls = state().getAsJsonArray("calls");
        // The last entry is the newest call; with an empty list the index would be -1 and the read
        // would fail.
        return calls.get(calls.size() - 1).getAsJsonObject();
    }

    private static boolean queued() {
        // A text search on the queue's JSON: any entry holding the user id as a quoted string
        // counts as queued.
        return state().getAsJsonArray("matchQueue").toString().contains("\"" + userId + "\"");
    }

    private static String nickName(String hostId) {
        for (JsonElement host : state().getAsJsonArray("hosts")) {
            // The host is matched by its JSON text containing the userId pair; when no host
            // matches, null is returned.
            if (host.toString().contains("\"userId\":\"" + hostId + "\"")) {
                return host.getAsJsonObject().get("nickName").getAsString();
            }
        }
        return null;
    }

    private static void allowCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The user answers the screen's request for the camera (as given) and the microphone (allowed). */
    private static void answerPermissions(Activity screen, boolean camera) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Joining the requested names must give camera followed by microphone, so the request must
        // list exactly these two in this order.
        assertEquals(Manifest.permission.CAMERA + Manifest.permission.RECORD_AUDIO, String.join("", request.requestedPermissions));
        // Allowing grants both first so later permission checks agree with the result; when camera
        // is denied nothing is granted, and the result reports camera denied and microphone
        // granted.
        if (camera) {
            allowCameraAndMicrophone();
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {
                camera ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
    }

    /** The intent of the next screen of the type the app starts (others pass). */
    private static Intent started(Class<?> type) {
        Intent intent;
        do {
            intent = nextIntent(type.getSimpleName());
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static HostMatchFragment matchTab(MainActivity main) {
        tap(main.binding.recyclerView, "Match");
        // A one-element array holds the found fragment because the lambda cannot assign a local
        // variable.
        HostMatchFragment[] tab = new HostMatchFragment[1];
        waitFor("the match tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only a resumed match fragment counts, since the fragment manager can still list
                // other or inactive fragments.
                if (fragment instanceof HostMatchFragment && fragment.isResumed()) {
                    tab[0] = (HostMatchFragment) fragment;
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    private static SearchActivity searchFromTab(MainActivity main) {
        matchTab(main).binding.topLayout2.performClick();
        return (SearchActivity) start(started(SearchActivity.class));
    }

    /** A web page opens the screen (route /goNative with the page code). */
    private static Activity fromPage(MainActivity main, String pageCode, Class<?> type) {
        // The route's result callback is ignored; only the screen it starts matters.
        RouteUtils.dispatch(main, "/goNative?pageCode=" + pageCode, result -> { });
        return start(started(type));
    }

    /** Waits for the found host's card to show that host; returns the host's id. */
    private static String foundHost(SearchActivity search, String other) {
        String[] host = new String[1];
        waitFor("a host's card", () -> {
            // The server records the host the search found as searchHostId; the wait ends when
            // that id differs from other and the card's name starts with its nickname and a comma,
            // so after Next with other set to the first host it returns only a different one.
            JsonElement id = serverUser(userId).get("searchHostId");
            host[0] = id.isJsonNull() ? null : id.getAsString();
            return host[0] != null && !host[0].equals(other) && search.binding.resultView.isShown()
                    && search.binding.resultView.nameText.getText().toString().startsWith(nickName(host[0]) + ",");
        });
        return host[0];
    }

    private static String pageUrl() {
        return started(BaseWebActivity.class).getStringExtra("url");
    }

    /** A visitor with match cards and both permissions starts a random match from a page. */
    private static MatchingHostUserActivity startMatchingWithACard() {
        // Permissions are granted before the entry screen so starting the match asks for none, and
        // the visitor's two match cards must be on screen before the tap.
        allowCameraAndMicrophone();
        MatchHostUserActivity entry = (MatchHostUserActivity) fromPage(enter(), "randomMatch", MatchHostUserActivity.class);
        waitFor("the cards", () -> visibleText(entry.binding.getRoot()).contains("Match cards: 2\n"));
        tap(entry.binding.getRoot(), "Start matching");
        return (MatchingHostUserActivity) start(started(MatchingHostUserActivity.class));
    }

    /** Counts the faces the random match floats over its background from now on (each fades in and out). */
    private static AtomicInteger floatedFaces(MatchHostUserActivity entry) {
        AtomicInteger faces = new AtomicInteger();
        // Only RandomAvatarView children added to the frame are counted; removals are ignored, so
        // the count only grows until it is reset.
        entry.binding.frameContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof RandomAvatarView) {
                    faces.incrementAndGet();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return faces;
    }

    @Test
    public void matchTabShowsAFaceAndTheVipEntryAndItsButtonOpensTheSearch() {
        MainActivity main = enter();
        HostMatchFragment tab = matchTab(main);
        waitFor("a host's face", () -> tab.binding.roundImageView.getDrawable() != null);
        // A visitor without VIP sees exactly these two texts in the tab.
        assertEquals("Find a host\nBecame VIP\n", visibleText(tab.getView()));
        tap(tab.getView(), "Became VIP");
        assertTrue(pageUrl().contains("/h5/vip.html?"));

        console("user", Map.of("balance", 150));
        console("rtm/vip", Map.of("vipStatus", 1, "days", 30));
        waitFor("the VIP status", LoginSession.getInstance()::isVip);
        // The balance and VIP state change on the server; pausing and resuming the main screen
        // makes the tab show the balance of 150 and the VIP label.
        controllerOf(main).pause().resume();
        waitFor("the balance", () -> "Find a host\n150\nVIP\n".equals(visibleText(tab.getView())));

        tab.binding.topLayout2.performClick();
        // The search button asks the main screen for both permissions, and with camera allowed the
        // search screen starts.
        answerPermissions(main, true);
        start(started(SearchActivity.class));
    }

    @Test
    public void searchShowsAHostNextFindsAnotherAndCallOpensTheRoom() {
        allowCameraAndMicrophone();
        MainActivity main = enter();
        SearchActivity search = searchFromTab(main);
        String first = foundHost(search, null);

        tap(search.binding.resultView, "Next");
        String second = foundHost(search, first);
        // Next records the first host as skipped on the server, so the skipped list is exactly
        // that one id.
        assertEquals("[\"" + first + "\"]", serverUser(userId).get("skippedHosts").toString());

        tap(search.binding.resultView, "Call");
        RtcChannelData channel = (RtcChannelData) started(AllInRoomActivity.class).getSerializableExtra("channelInfo");
        JsonObject call = lastCall();
        // The room receives the channel of the newest call, made to the second host with source
        // "match" and already accepted; call/close ends it so the call does not stay open after
        // this test.
        assertEquals(call.get("id").getAsString(), channel.getId());
        assertEquals(second, call.get("hostId").getAsString());
        assertEquals("match", call.get("source").getAsString());
        assertEquals("accepted", call.get("status").getAsString());
        console("call/close", Map.of("reason", "close"));
    }

    @Test
    public void searchErrorsOpenTheBalanceOrVipPageOrTellOfTheNetwork() throws IOException {
        allowCameraAndMicrophone();
        MainActivity main = enter();
        // With a balance of 0 the search opens the recharge page instead and finishes itself.
        console("user", Map.of("balance", 0));
        SearchActivity poor = searchFromTab(main);
        assertTrue(pageUrl().contains("/h5/recharge.html?"));
        // the page takes the search's place: no second page from the next search round
        waitFor("the search closed", poor::isFinishing);

        console("user", Map.of("balance", 100));
        // Turns on the rule that search needs VIP; the finally block turns it off again even when
        // an assert fails.
        console("config", Map.of("group", "search", "key", "requireVip", "value", true));
        try {
            SearchActivity notVip = (SearchActivity) fromPage(main, "searchMatch", SearchActivity.class);
            assertTrue(pageUrl().contains("/h5/vip.html?"));
            waitFor("the search closed", notVip::isFinishing);
        } finally {
            console("config", Map.of("group", "search", "key", "requireVip", "value", false));
        }

        SearchActivity offline = (SearchActivity) fromPage(main, "searchMatch", SearchActivity.class);
        foundHost(offline, null);
        // the network goes: the screen's requests reach a server that is gone
        StubServer gone = StubServer.start(0);
        gone.stop();
        String saved = ApiClient.baseUrl;
        // baseUrl is switched only while the new client is built and is restored right after, so
        // clients built later still reach the live server.
        ApiClient.baseUrl = gone.baseUrl();
        ApiService api = new ApiClient().retrofit.create(ApiService.class);
        ApiClient.baseUrl = saved;
        // Only the remote side is replaced; the screen's existing imDelegate is kept.
        offline.viewModel.model = new ApiServiceImpl(new RemoteRepository(api), offline.viewModel.model.imDelegate);
        tap(offline.binding.resultView, "Next");
        CommonBusyDialog failed = dialog(CommonBusyDialog.class);
        assertEquals("The network is unavailable. Please check it and try again.\nOK\n",
                visibleText(failed.getWindow().getDecorView()));
        // The failed Next never reached the server, so nothing is recorded as skipped.
        assertEquals("[]", serverUser(userId).get("skippedHosts").toString());
    }

    @Test
    public void searchWaitsForASlowRetryAndFindsTheHostWhoCameOnline() {
        allowCameraAndMicrophone();
        MainActivity main = enter();
        // nobody is free: the search's first request answers that no host was found
        List<String> away = new ArrayList<>();
        // Each online host is set offline and remembered, so the search's first request finds
        // nobody; the finally block brings them all back online.
        for (JsonElement host : state().getAsJsonArray("hosts")) {
            if ("online".equals(host.getAsJsonObject().get("presence").getAsString())) {
                away.add(host.getAsJsonObject().get("userId").getAsString());
                console("host", Map.of("hostId", away.get(away.size() - 1), "presence", "offline"));
            }
        }
        // The future blocks every request of the new client until it is completed.
        CompletableFuture<Void> network = new CompletableFuture<>();
        try {
            SearchActivity search = searchFromTab(main);
            // The first answer, that nobody is free, is waited for before the client is swapped,
            // so only the retries go through the slow path.
            waitFor("the answer that nobody is free", () -> search.searchResponded);
            // the network turns slow: the retry's answer takes longer than several search rounds
            OkHttpClient client = (OkHttpClient) new ApiClient().retrofit.callFactory();
            ApiService api = new ApiClient().retrofit.newBuilder().client(client.newBuilder().addInterceptor(chain -> {
                network.join();
                return chain.proceed(chain.request());
            }).build()).build().create(ApiService.class);
            search.viewModel.model = new ApiServiceImpl(new RemoteRepository(api), search.viewModel.model.imDelegate);
            // the user waits half a minute (the clock in small steps, so each search round comes due)
            for (int step = 0; step < 300; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // No busy dialog after that wait means the search is still waiting and has not given
            // up.
            assertFalse("the search gave up", ShadowDialog.getLatestDialog() instanceof CommonBusyDialog);

            console("host", Map.of("hostId", away.get(0), "presence", "online"));
            // The host comes back online before the network is released, so the pending retry
            // finds that host.
            network.complete(null);
            assertEquals(away.get(0), foundHost(search, null));
        } finally {
            // Completing again is harmless on an already completed future and frees any request
            // still waiting if the test failed earlier.
            network.complete(null);
            for (String hostId : away) {
                console("host", Map.of("hostId", hostId, "presence", "online"));
            }
        }
    }

    @Test
    public void randomMatchWithACardWaitsInTheQueueAndTheMatchOpensTheRoom() {
        MatchingHostUserActivity waiting = startMatchingWithACard();
        // The waiting screen shows no one ahead, and the server lists the user in the match queue.
        waitFor("the queue position", () -> "0 people ahead of you".contentEquals(waiting.binding.statusText.getText()));
        assertTrue(queued());

        // Pushing a match with h1001 shows that host's name, opens the room on the newest call's
        // channel, uses one of the two cards and removes the user from the queue.
        console("rtm/match", Map.of("hostId", "h1001"));
        waitFor("the matched host", () -> waiting.binding.matchSuccessLayout.providerName.isShown());
        assertEquals(nickName("h1001"), waiting.binding.matchSuccessLayout.providerName.getText().toString());
        RtcChannelData channel = (RtcChannelData) started(AllInRoomActivity.class).getSerializableExtra("channelInfo");
        JsonObject call = lastCall();
        assertEquals(call.get("id").getAsString(), channel.getId());
        assertEquals(1, serverUser(userId).get("matchCards").getAsInt());
        assertFalse(queued());
        console("call/close", Map.of("reason", "close"));
    }

    @Test
    public void randomMatchNeedsACardOrVipAndBothPermissionsAndCancelLeavesTheQueue() {
        MainActivity main = enter();
        // With no match cards and no VIP, starting the match opens the VIP page instead.
        console("user", Map.of("matchCards", 0));
        MatchHostUserActivity entry = (MatchHostUserActivity) fromPage(main, "randomMatch", MatchHostUserActivity.class);
        waitFor("the match info", () -> entry.viewModel.match.getValue() != null);
        tap(entry.binding.getRoot(), "Start matching");
        assertTrue(pageUrl().contains("/h5/vip.html?"));

        console("rtm/vip", Map.of("vipStatus", 1, "days", 30));
        waitFor("the VIP status", LoginSession.getInstance()::isVip);
        // Clearing the aspect's name lets the next tap of the same button count instead of being
        // dropped as a repeat.
        SingleClickAspect.aspectOf().name = null;
        tap(entry.binding.getRoot(), "Start matching");
        // Denying the camera shows the permission toast and leaves the user out of the queue.
        answerPermissions(entry, false);
        waitFor("the permission toast", () -> "Please enable the permission in Settings".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(queued());

        // as the toast asks, the user allows them in the settings and tries again
        allowCameraAndMicrophone();
        SingleClickAspect.aspectOf().name = null;
        tap(entry.binding.getRoot(), "Start matching");
        MatchingHostUserActivity waiting = (MatchingHostUserActivity) start(started(MatchingHostUserActivity.class));
        assertTrue(queued());
        tap(waiting.binding.getRoot(), "Cancel");
        waitFor("the waiting screen closed", waiting::isFinishing);
        assertFalse(queued());
    }

    @Test
    public void leavingAfterTheMatchIsFoundKeepsTheRoomClosed() {
        // the screens' animations follow the test's clock instead of driving it forward, so the
        // user can leave within the 1.5 s the found match shows
        ShadowChoreographer.setPaused(true);
        MatchingHostUserActivity waiting = startMatchingWithACard();
        console("rtm/match", Map.of("hostId", "h1001"));
        waitFor("the matched host", () -> waiting.binding.matchSuccessLayout.providerName.isShown());

        // the user goes home before the room opens (1.5 s after the match shows): the match is cancelled
        controllerOf(waiting).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse("the room opened with the cancelled match", intent.getComponent() != null
                    && AllInRoomActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
        console("call/close", Map.of("reason", "close"));
    }

    @Test
    public void randomMatchFacesFloatAgainWhenTheUserComesBack() {
        MainActivity main = enter();
        MatchHostUserActivity entry = (MatchHostUserActivity) fromPage(main, "randomMatch", MatchHostUserActivity.class);
        // The listener is set before the wait so the first floating face is counted.
        AtomicInteger faces = floatedFaces(entry);
        waitFor("a floating face", () -> faces.get() > 0);

        // the user goes home; the face showing fades out
        controllerOf(entry).pause().stop();
        // The 3 s idle lets the showing face fade out; the count is then reset so only faces added
        // after the return count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        faces.set(0);

        // Coming back must start the floating faces again.
        controllerOf(entry).start().resume();
        waitFor("the faces again", () -> faces.get() > 0);
    }
}
