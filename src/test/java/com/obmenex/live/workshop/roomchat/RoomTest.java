/*
 * Robolectric tests that drive the call room against a server and a console that plays the host,
 * then read the server's state back to check balance, messages, calls and RTC channels. Each test
 * reaches AllInRoomActivity through CallTest's helpers, as a paying VIP, either by answering the
 * host's call or by calling her. Camera and microphone are granted to the app before each test,
 * and CallTest.closeRunningCalls runs after each one. The helpers here build on the shared waiting
 * utilities: dialogWith polls the shown dialogs, and outOfTheChannel searches the server's channel
 * list for the user's id.
 */
package com.obmenex.live.workshop.roomchat;

import static com.obmenex.live.workshop.roomchat.CallTest.HOST;
import static com.obmenex.live.workshop.roomchat.CallTest.lastCall;
import static com.obmenex.live.workshop.roomchat.CallTest.opened;
import static com.obmenex.live.workshop.roomchat.CallTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.R;
import com.obmenex.live.workshop.message.ChatTestSupport;
import com.opensource.svgaplayer.SVGADrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/**
 * The call room (after CallTest's way in): gifts, chat with auto-translation, the
 * call timer, and the ways the host or the server end the call; the console plays the host.
 */
public class RoomTest extends ChatTestSupport {

    /**
     * Runs before every test, so both permissions are already held when a call screen asks for
     * them.
     */
    @Before
    public void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void hostsHangUp() {
        CallTest.closeRunningCalls();
    }

    /** A paying VIP answers the host's call; the room once the host's video shows. */
    private static AllInRoomActivity answeredCall() {
        CallTest.enterAsPayingVip();
        console("call", Map.of("hostId", HOST));
        // The host's call rings on BeInviteActivity; accepting it and then answering its
        // permission request leads into the room.
        BeInviteActivity ringing = (BeInviteActivity) opened(BeInviteActivity.class);
        ringing.binding.acceptButton.performClick();
        CallTest.allowPermissions(ringing);
        AllInRoomActivity room = (AllInRoomActivity) opened(AllInRoomActivity.class);
        // The right panel shows only once the host's video arrives, as the timer test checks, so
        // the room is returned only in the answered state.
        waitFor("the host's video", room.binding.rightPanel::isShown);
        return room;
    }

    /** The shown dialog that holds the view, once there is one. */
    private static Dialog dialogWith(int viewId) {
        // A one-element array, because the lambda cannot assign a local; when several shown
        // dialogs hold the view, the last match in the list wins.
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + viewId, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(viewId) != null) {
                    found[0] = shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The user is no longer in an RTC channel on the server. */
    private static boolean outOfTheChannel() {
        // A plain text search of the channel list's JSON, so any mention of the user's id counts
        // as being in a channel.
        return !state().get("rtcChannels").toString().contains(userId);
    }

    @Test
    public void giftsAndTheTranslatedChatGoThroughTheServer() {
        AllInRoomActivity room = answeredCall();
        long balance = user().get("balance").getAsLong();
        room.binding.giftButton.performClick();
        Dialog panel = dialogWith(R.id.gift_panel_list);
        RecyclerView gifts = panel.findViewById(R.id.gift_panel_list);
        waitFor("the gifts", () -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).performClick();
        panel.findViewById(R.id.gift_panel_send).performClick();
        // The first item in the panel is the rose at 10 coins, so a balance of 100 before the gift
        // must read 90 after it.
        waitFor("the rose (10 coins) paid", () -> user().get("balance").getAsLong() == balance - 10);
        // The server's gift message comes back to the room, which plays the gift's animation.
        waitFor("the gift animation", () -> room.binding.effectAnimView.getDrawable() instanceof SVGADrawable);

        room.binding.messageInput.setText("hello host");
        room.binding.moreButton.performClick();
        String userIm = user().get("imId").getAsString();
        // After the gift's message, the text, sent by the server; the host answers before the app
        // has taken in anything, so both lines reach the room together, and both must show.
        CallTest.waitForServer("the message sent through the server", () -> messages(userIm, "im" + HOST).size() == 2);
        hostSays(HOST, "hi there");
        JsonObject sent = messages(userIm, "im" + HOST).get(1);
        assertEquals("hello host", sent.get("content").getAsString());
        // The source "video" marks a message sent from the call room.
        assertEquals("video", sent.getAsJsonObject("remoteExtension").get("source").getAsString());
        waitFor("both lines", () -> visibleText(room.binding.messageList).contains("hello host")
                && visibleText(room.binding.messageList).contains("hi there"));
        // The input is cleared once the text has gone.
        assertEquals(0, room.binding.messageInput.length());

        // In the room, the close button opens the translation settings.
        room.binding.closeButton.performClick();
        Dialog settings = dialogWith(R.id.translate_switch);
        settings.findViewById(R.id.translate_switch).performClick();
        waitFor("auto-translation on", () -> user().get("translateByTarget").toString().contains(HOST));
        settings.dismiss();
        hostSays(HOST, "how are you");
        waitFor("the host's line translated", () -> visibleText(room.binding.messageList)
                .contains("how are you\n[en] how are you"));
    }

    @Test
    public void theTimerRunsFromTheHostsFirstFrameAndHerHangUpEndsOnTheEvaluation() {
        CallTest.enterAsPayingVip();
        CallTest.callHost(HOST);
        // The host accepts without joining the channel, so the room opens while her video stays
        // away.
        console("invite/accept", Map.of("join", false));
        AllInRoomActivity room = (AllInRoomActivity) opened(AllInRoomActivity.class);
        waitFor("the user in the channel", () -> !outOfTheChannel());
        // Five seconds pass before the host joins; if the timer started at accept, it would read
        // at least 7000 ms later on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(room.binding.rightPanel.isShown());

        console("rtc/join", null);
        waitFor("the host's video", room.binding.rightPanel::isShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The timer's base is set at the host's first frame, so after idling 2 s the elapsed value
        // must fall in 2000 to 2999 ms.
        long counted = SystemClock.elapsedRealtime() - room.binding.callTimer.getBase();
        assertTrue("timer at " + counted + " ms", counted >= 2000 && counted < 3000);

        // The host leaving the channel is her hang-up: the app opens the evaluation page for this
        // call's id and closes the room.
        console("rtc/leave", null);
        Intent evaluation = startedIntent("the evaluation page", intent -> describe(intent).contains("evaluate.html"));
        assertTrue(describe(evaluation).contains("liveId=" + lastCall().get("id").getAsString()));
        waitFor("the room closed", room::isFinishing);
        waitFor("the call closed on the server", () -> "closed".equals(status(lastCall())));
        assertTrue(outOfTheChannel());
    }

    @Test
    public void aCallDuringTheCallIsRefusedAsBusyAndNoBalanceEndsOnTheBalancePage() {
        AllInRoomActivity room = answeredCall();
        JsonObject running = lastCall();
        // A second host calls while the call runs; the server records that call as refused with
        // reason "5", and the room keeps showing the video.
        console("call", Map.of("hostId", "h1002"));
        waitFor("the second call refused", () -> "refused".equals(status(lastCall())));
        assertEquals("5", lastCall().get("reason").getAsString());
        assertEquals(View.VISIBLE, room.binding.rightPanel.getVisibility());

        // The server ends the call for lack of balance, which opens the recharge page with pcode
        // P00006.
        console("call/close", Map.of("reason", "noBalance"));
        Intent balancePage = startedIntent("the balance page", intent -> describe(intent).contains("recharge.html"));
        assertTrue(describe(balancePage).contains("pcode=P00006"));
        waitFor("the room out of the channel", RoomTest::outOfTheChannel);
        String id = running.get("id").getAsString();
        JsonObject closed = null;
        // The loop keeps the last call whose id matches the running one; closed stays null if none
        // matches.
        for (JsonElement call : state().getAsJsonArray("calls")) {
            closed = id.equals(call.getAsJsonObject().get("id").getAsString()) ? call.getAsJsonObject() : closed;
        }
        assertEquals("closed", status(closed));
        assertEquals("noBalance", closed.get("reason").getAsString());
    }
}
