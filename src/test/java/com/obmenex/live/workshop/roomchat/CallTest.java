package com.obmenex.live.workshop.roomchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.message.ChatTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.call.LoginSession;
import app.common.ScreenUtils;
import app.dialog2.CommonBusyDialog;
import app.rtc.RtcEngine2;
import ui.ReportDialog;
import widget.AlertDialog;

/**
 * Calls through the start (Quick login as a new visitor), the app's own call screens
 * and the stand-in backend, whose console plays the host; each checks the server's call record.
 */
public class CallTest extends ChatTestSupport {

    static final String HOST = "h1001";

    @Before
    public void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void hostsHangUp() {
        closeRunningCalls();
    }

    /** A host still in a call stays busy for the next test: each call left running is closed. */
    static void closeRunningCalls() {
        for (JsonElement call : state().getAsJsonArray("calls")) {
            if ("accepted".equals(status(call.getAsJsonObject())) && call.getAsJsonObject().get("endedAt").getAsLong() == 0) {
                console("call/close", Map.of("channelId", call.getAsJsonObject().get("id").getAsString(), "reason", "close"));
            }
        }
    }

    /**
     * Logs a new visitor in and makes them a VIP who has charged (as the server tells the app over
     * RTM after a purchase), since only such a user may place a call.
     */
    static MainActivity enterAsPayingVip() {
        MainActivity main = enterMain();
        console("user", Map.of("firstCharge", 1));
        becomeVip();
        console("rtm/notify", Map.of("eventType", "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS",
                "payload", Map.of("userFirstChargeStatus", "1")));
        waitFor("the first charge", LoginSession.getInstance()::isFirstCharged);
        return main;
    }

    /** The call button of a host's page starts the ringing screen with this intent. */
    static CallInviteActivity ring(String hostId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallInviteActivity.class)
                .putExtra("inviteData", new GoInviteData(hostId, "personal"));
        CallInviteActivity ringing = (CallInviteActivity) start(intent);
        allowPermissions(ringing);
        return ringing;
    }

    /** Calls the host and waits until the invitation rings. */
    static CallInviteActivity callHost(String hostId) {
        CallInviteActivity ringing = ring(hostId);
        waitFor("the invitation ringing on the server", () -> lastCall() != null
                && "inviting".equals(status(lastCall())) && !lastCall().get("invitationId").isJsonNull());
        return ringing;
    }

    /** The user allows the permissions the screen asks for (granted in the test's set-up). */
    static void allowPermissions(android.app.Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Waits until the app starts a screen of the type (passing over others), then opens it. */
    static android.app.Activity opened(Class<?> type) {
        return start(startedIntent(type.getSimpleName(), intent -> intent.getComponent() != null
                && type.getName().equals(intent.getComponent().getClassName())));
    }

    /** No activity started since the last one taken has an intent ({@link #describe}) with the text. */
    static void assertNoneStarted(String text) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(describe(intent), describe(intent).contains(text));
        }
    }

    /** The newest call-status dialog shown, once it shows (other dialogs, e.g. loading, may come later). */
    private static CommonBusyDialog busyDialog() {
        CommonBusyDialog[] found = new CommonBusyDialog[1];
        waitFor("a call-status dialog", () -> {
            java.util.List<android.app.Dialog> all = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
            all.add(ShadowDialog.getLatestDialog());
            for (android.app.Dialog shown : all) {
                if (shown instanceof CommonBusyDialog && shown.isShowing()) {
                    found[0] = (CommonBusyDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The server's newest call record, or null. */
    static JsonObject lastCall() {
        JsonObject newest = null;
        for (JsonElement call : state().getAsJsonArray("calls")) {
            newest = call.getAsJsonObject();
        }
        return newest;
    }

    static String status(JsonObject call) {
        return call.get("status").getAsString();
    }

    /** The server's newest sales call (or notice), its state. */
    private static String lastSalesCallState() {
        JsonObject newest = null;
        for (JsonElement sales : state().getAsJsonArray("salesCalls")) {
            newest = sales.getAsJsonObject();
        }
        return newest == null ? "" : newest.get("state").getAsString();
    }

    /**
     * Waits for the server's state without running the app's main looper, so the app takes in
     * nothing meanwhile (unlike waitFor).
     */
    static void waitForServer(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void callingAHostOpensTheRoomAndHangUpClosesIt() {
        enterAsPayingVip();
        // Hung up while the invite request is on its way: the invite is canceled once it is out.
        CallInviteActivity early = ring(HOST);
        waitFor("the host's details", () -> early.viewModel.providerUser.getValue() != null);
        waitForServer("the invite on the server", () -> lastCall() != null && "inviting".equals(status(lastCall())));
        early.binding.hangUpButton.performClick();
        controllerOf(early).pause().stop().destroy();
        waitFor("the invite canceled", () -> "canceled".equals(status(lastCall())));
        waitFor("the user out of calls", () -> !RtcEngine2.getInstance().isVideoOn());

        callHost(HOST);
        JsonObject invite = lastCall();
        assertEquals(HOST, invite.get("hostId").getAsString());
        assertEquals("invite", invite.get("kind").getAsString());

        console("invite/accept", null);
        AllInRoomActivity room = (AllInRoomActivity) opened(AllInRoomActivity.class);
        waitFor("both in the channel", () -> lastCall().get("startedAt").getAsLong() > 0);
        assertEquals("accepted", status(lastCall()));

        // The keyboard shows and hides once: the visible frame (under Robolectric the display's) shrinks by 300px, then grows back.
        View decor = room.getWindow().getDecorView();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = decor.getHeight();
        for (int visible : new int[] {height - 300, height}) {
            display.setHeight(visible);
            decor.getViewTreeObserver().dispatchOnGlobalLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ScreenUtils.dpToPxWithContext(room, 300f), room.binding.messageList.getHeight());
        touchCentre(room, room.binding.micButton);
        waitFor("the call closed", () -> lastCall().get("endedAt").getAsLong() > 0);
    }

    @Test
    public void failedCallsEndOnTheirDialogsOrTheBalancePage() {
        enterAsPayingVip();
        callHost(HOST);
        console("invite/refuse", null);
        CommonBusyDialog refused = busyDialog();
        assertTrue(visibleText(refused.getWindow().getDecorView()).contains("Send a message"));
        assertEquals("refused", status(lastCall()));
        refused.dismiss();

        callHost(HOST);
        console("invite/timeout", null);
        CommonBusyDialog timedOut = busyDialog();
        assertTrue(visibleText(timedOut.getWindow().getDecorView()).startsWith("She is offline now.\nOK("));
        assertEquals("timeout", status(lastCall()));
        timedOut.dismiss();

        String busyHost = "h1002";
        int calls = state().getAsJsonArray("calls").size();
        console("host", Map.of("hostId", busyHost, "presence", "offline"));
        try {
            ring(busyHost);
            CommonBusyDialog offline = busyDialog();
            assertTrue(visibleText(offline.getWindow().getDecorView()).startsWith("She is offline now\nOK("));
            offline.dismiss();

            console("host", Map.of("hostId", busyHost, "presence", "busy"));
            CallInviteActivity ringing = ring(busyHost);
            CommonBusyDialog busy = busyDialog();
            assertEquals("She is busy now\nFollow\n", visibleText(busy.getWindow().getDecorView()));
            tapInDialog(busy, "Follow");
            waitFor("the host followed", () -> user().get("following").toString().contains(busyHost));
            waitFor("the ringing screen closed", ringing::isFinishing);
        } finally {
            console("host", Map.of("hostId", busyHost, "presence", "online"));
        }

        // Too few coins for the host's price: the balance page for that host.
        console("user", Map.of("balance", 0, "freeCalls", 0));
        ring(HOST);
        Intent balancePage = startedIntent("the balance page", intent -> describe(intent).contains("recharge.html"));
        assertTrue(describe(balancePage).contains("providerId=" + HOST + "&"));
        assertEquals(calls, state().getAsJsonArray("calls").size());
    }

    /**
     * A call the server refuses for a reason of its own (here: the user has blocked the host) shows
     * the reason and closes the ringing screen; nothing of that screen opens the search page later
     * (its answer timeout and the timeout dialog's countdown end with it).
     */
    @Test
    public void aCallToABlockedHostClosesWithoutOpeningSearchLater() {
        MainActivity main = enterAsPayingVip();
        hostSays(HOST, "Hi");
        ChatActivity chat = openChatFromList(main, "Aria");
        waitFor("the chat user", () -> chat.viewModel.chatUser != null);
        chat.binding.actionBarBinding.actionText.performClick();
        tapInDialog(dialog(ReportDialog.class), "Block");
        tapInDialog(dialog(AlertDialog.class), "OK");
        waitFor("the block stored", () -> user().getAsJsonArray("blocked").toString().contains(HOST));

        CallInviteActivity ringing = ring(HOST);
        waitForValue("the server's refusal", "You have blocked this user", ShadowToast::getTextOfLatestToast);
        waitFor("the ringing screen closed", ringing::isFinishing);
        controllerOf(ringing).pause().stop().destroy();
        // The answer timeout (rtcAcceptTimeout 15 s) and the timeout dialog's countdown (3 s) pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNoneStarted("SearchActivity");
    }

    /**
     * A guest who is not VIP and leaves the ringing screen before its VIP page is due gets the page
     * on coming back; back from it without paying, the guest is not sent there again.
     */
    @Test
    public void aGuestAwayWhenTheVipPageIsDueGetsItOnceOnReturn() {
        enterMain();
        CallInviteActivity ringing = ring(HOST);
        waitFor("the host's details", () -> ringing.viewModel.providerUser.getValue() != null);
        // Home before the page's two seconds are up, back after them.
        controllerOf(ringing).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controllerOf(ringing).restart().resume();
        startedIntent("the VIP page", intent -> describe(intent).contains("vip.html"));

        // The VIP page covers the screen; the guest comes back from it without paying.
        controllerOf(ringing).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNoneStarted("vip.html");
    }

    @Test
    public void anIncomingCallRingsAndAcceptOpensTheRoom() {
        enterAsPayingVip();
        console("call", Map.of("hostId", HOST));
        BeInviteActivity ringing = (BeInviteActivity) opened(BeInviteActivity.class);
        ringing.binding.acceptButton.performClick();
        allowPermissions(ringing);
        opened(AllInRoomActivity.class);
        waitFor("the call accepted on the server", () -> "accepted".equals(status(lastCall())));
        assertEquals("called", lastCall().get("kind").getAsString());
        // The host hangs up, so that no call of this test is left running for the next one.
        console("call/close", Map.of("reason", "close"));
        waitFor("the call closed", () -> lastCall().get("endedAt").getAsLong() > 0);
    }

    @Test
    public void aDeclinedCallLeavesTheUserFreeAndAnUnansweredOneTimesOut() {
        enterAsPayingVip();
        console("call", Map.of("hostId", HOST));
        BeInviteActivity declined = (BeInviteActivity) opened(BeInviteActivity.class);
        declined.binding.hangUpButton.performClick();
        // The host calls again once the server has the refusal, before the app has taken in any
        // answer: the declined invitation must not make the user busy (refusal reason 5).
        waitForServer("the call refused", () -> "refused".equals(status(lastCall())));
        assertEquals("1", lastCall().get("reason").getAsString());
        console("call", Map.of("hostId", HOST));
        BeInviteActivity ringing = (BeInviteActivity) opened(BeInviteActivity.class);
        waitFor("the declined call's screen closed", declined::isFinishing);
        assertEquals("inviting", status(lastCall()));

        // Left unanswered (targetUserTimeOut 30 s), the call is refused as timed out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor("the unanswered call refused", () -> "refused".equals(status(lastCall())));
        assertEquals("2", lastCall().get("reason").getAsString());
        waitFor("the ringing screen closed", ringing::isFinishing);
    }

    @Test
    public void salesCallsRingWithTheHostAndCallHerBackOrAskForACharge() {
        enterMain();
        becomeVip();
        console("rtm/salesCall", Map.of("hostId", HOST));
        BeInviteActivity ringing = (BeInviteActivity) opened(BeInviteActivity.class);
        waitFor("the host's name", () -> visibleText(ringing.binding.nameText).startsWith("Aria"));
        ringing.binding.acceptButton.performClick();
        allowPermissions(ringing);
        // Never charged: the balance page, and the strategy event, name the host, not the user.
        Intent balancePage = startedIntent("the balance page", intent -> describe(intent).contains("recharge.html"));
        assertTrue(describe(balancePage).contains("providerId=" + HOST + "&"));
        waitFor("the strategy event for the host", () -> user().get("events").toString()
                .contains("\"hostId\":\"" + HOST + "\",\"eventCode\":\"3\""));

        console("user", Map.of("firstCharge", 1));
        console("rtm/notify", Map.of("eventType", "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS",
                "payload", Map.of("userFirstChargeStatus", "1")));
        waitFor("the first charge", LoginSession.getInstance()::isFirstCharged);
        console("rtm/salesCall", Map.of("hostId", HOST));
        BeInviteActivity again = (BeInviteActivity) opened(BeInviteActivity.class);
        again.binding.acceptButton.performClick();
        allowPermissions(again);
        allowPermissions(opened(CallInviteActivity.class));
        waitFor("the host called back", () -> lastCall() != null && "inviting".equals(status(lastCall()))
                && "repurchase".equals(lastCall().get("source").getAsString()));
        assertEquals("accepted", lastSalesCallState());
        console("invite/accept", null);
        AllInRoomActivity room = (AllInRoomActivity) opened(AllInRoomActivity.class);
        console("call/close", Map.of("reason", "close"));
        waitFor("the room closed", room::isFinishing);

        console("rtm/salesCall", Map.of("hostId", "h1002", "notice", true));
        BeInviteActivity notice = (BeInviteActivity) opened(BeInviteActivity.class);
        notice.binding.hangUpButton.performClick();
        waitFor("the notice refused", () -> "refused".equals(lastSalesCallState()));
    }
}
