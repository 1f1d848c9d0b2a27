package com.obmenex.live.workshop.roomchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmenex.live.R;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.message.ChatTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.call.LoginSession;
import ui.ReportDialog;
import widget.AlertDialog;

/**
 * The private chat with Aria (h1001), opened from the messages tab by a VIP guest: text, pictures,
 * gifts, translation, block and report, quick replies, the video call.
 */
public class ChatTest extends ChatTestSupport {

    private MainActivity main;
    /** The guest's IM account. */
    private String me;

    /** Aria writes the text; the guest becomes VIP and opens her chat from the list. */
    private ChatActivity openChatWithAria(String text) {
        main = enterMain();
        becomeVip();
        me = user().get("imId").getAsString();
        hostSays("h1001", text);
        ChatActivity chat = openChatFromList(main, "Aria");
        row(chat.binding.messageList, text);
        return chat;
    }

    /** History shows; a text goes through the server to the host and back; her reply arrives. */
    @Test
    public void chatShowsHistorySendsAndReceivesText() {
        ChatActivity chat = openChatWithAria("Hi, I'm Aria");
        waitForValue("the title", "Aria", () -> chat.binding.actionBarBinding.titleText.getText().toString());

        chat.binding.chatInputBinding.editText.setText("Hello Aria");
        chat.binding.chatInputBinding.btnSend.performClick();
        waitFor("the text stored for the host", () -> String.valueOf(last(me, "imh1001")).contains("\"content\":\"Hello Aria\""));
        row(chat.binding.messageList, "Hello Aria");
        waitForValue("the input", "", () -> chat.binding.chatInputBinding.editText.getText().toString());

        hostSays("h1001", "Nice to meet you");
        row(chat.binding.messageList, "Nice to meet you");
    }

    /**
     * A picture is uploaded and sent to the host; a gift from the panel is debited and shows in the
     * chat; without balance the gift is refused and the recharge page opens.
     */
    @Test
    public void chatSendsPictureAndGiftsDebitingBalance() throws IOException {
        ChatActivity chat = openChatWithAria("Send me a photo");
        RecyclerView list = chat.binding.messageList;
        waitFor("the host's profile", () -> chat.viewModel.nimUser != null);

        // The picker hands back the picture the user chose.
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        chat.viewModel.sendImage(picture.getPath());
        waitFor("the picture stored for the host", () -> last(me, "imh1001") != null
                && "image".equals(last(me, "imh1001").get("msgType").getAsString())
                && JsonParser.parseString(last(me, "imh1001").get("attachment").getAsString())
                .getAsJsonObject().get("url").getAsString().contains("/files/"));
        waitFor("the picture in the chat", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View image = list.getChildAt(i).findViewById(R.id.message_item_image);
                if (image != null && image.isShown()) {
                    return true;
                }
            }
            return false;
        });

        chat.binding.chatInputBinding.flGift.performClick();
        Dialog panel = giftPanel(chat);
        row(panel.findViewById(R.id.gift_panel_list), "Rose").performClick();
        panel.findViewById(R.id.gift_panel_send).performClick();
        waitForValue("the balance", 90L, () -> user().get("balance").getAsLong());
        waitForValue("Aria's roses", 1, () -> roses());
        row(list, "You sent a gift: A rose for you");
        waitFor("the panel closed", () -> !panel.isShowing());

        console("user", Map.of("userId", userId, "balance", 0));
        tapAgain(chat.binding.chatInputBinding.flGift);
        tapAgain(giftPanel(chat).findViewById(R.id.gift_panel_send));
        assertTrue(describe(startedIntent("recharge.html")).contains("providerId=imh1001"));
        assertEquals(1, roses());
        assertEquals(0L, user().get("balance").getAsLong());
    }

    /**
     * One message is translated on request (kept on the server); the panel's switch and language
     * list are stored, and the host's next message arrives translated into that language.
     */
    @Test
    public void chatTranslatesOneMessageAndAutoTranslates() {
        ChatActivity chat = openChatWithAria("Bonjour");
        RecyclerView list = chat.binding.messageList;
        // The last of a full list, so wide that its translate icon ends the row by the call button.
        String text = "Je suis Aria, je vis à Lyon et je parle surtout le français, un peu aussi en anglais."
                + " Mon truc : la musique, les longues promenades au bord du Rhône, la cuisine de ma grand-mère et les appels vidéo le soir. Et toi ?";
        for (String said : new String[]{"Salut", "Ça va ?", "Tu es là ?", "Réponds-moi", text}) {
            hostSays("h1001", said);
            row(list, said);
        }
        waitFor("the chat settings", () -> chat.viewModel.chatSet != null);
        String language = chat.viewModel.chatSet.getTranslateLanguageChatSet();

        touchCentre(chat, row(list, text).findViewById(R.id.message_item_status));
        row(list, "[" + language + "] " + text);
        waitFor("the translation kept", () -> last("imh1001", me).toString().contains("[" + language + "] " + text));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(describe(started).contains("CallInviteActivity"));
        }

        chat.binding.chatInputBinding.let.performClick();
        waitFor("the panel", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.translate_switch) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        Switch autoTranslate = panel.findViewById(R.id.translate_switch);
        assertFalse(autoTranslate.isChecked());
        autoTranslate.performClick();
        waitForValue("auto-translation stored", 1, () -> {
            JsonObject byTarget = user().getAsJsonObject("translateByTarget");
            return byTarget.has("imh1001") ? byTarget.get("imh1001").getAsInt() : 0;
        });
        waitForValue("the state", "Auto-translate: on", () -> ((TextView) panel.findViewById(R.id.translate_state)).getText().toString());

        RecyclerView languages = panel.findViewById(R.id.rv_translation_language);
        String target = "en".equals(language) ? "es" : "en";
        clickItem(languages, languages.getChildAdapterPosition(row(languages, "en".equals(target) ? "English" : "Espa\u00f1ol")));
        waitForValue("the language stored", target, () -> {
            JsonObject settings = user().getAsJsonObject("settings");
            return settings.has("translate_language") ? settings.get("translate_language").getAsString() : null;
        });

        hostSays("h1001", "Hola");
        row(list, "[" + target + "] Hola");
    }

    /** With auto-translation on, the guest's own text shows untranslated; Aria's next one translated. */
    @Test
    public void chatAutoTranslatesOnlyTheHostsMessages() {
        ChatActivity chat = openChatWithAria("Bonjour");
        RecyclerView list = chat.binding.messageList;
        waitFor("the chat settings", () -> chat.viewModel.chatSet != null);
        String language = chat.viewModel.chatSet.getTranslateLanguageChatSet();
        chat.binding.chatInputBinding.let.performClick();
        waitFor("the panel", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.translate_switch) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.translate_switch).performClick();
        waitFor("auto-translation stored", () -> user().getAsJsonObject("translateByTarget").has("imh1001"));
        panel.dismiss();

        chat.binding.chatInputBinding.editText.setText("Hello Aria");
        chat.binding.chatInputBinding.btnSend.performClick();
        waitFor("the text stored for the host", () -> String.valueOf(last(me, "imh1001")).contains("\"content\":\"Hello Aria\""));
        hostSays("h1001", "Hola");
        row(list, "[" + language + "] Hola");
        String mine = visibleText(row(list, "Hello Aria"));
        assertFalse(mine, mine.contains("[" + language + "]"));
    }

    /**
     * Block (confirmed) is stored and closes the chat; a text to the blocked host shows the server's
     * refusal; unblock is stored; report opens the report page for the host.
     */
    @Test
    public void chatBlocksUnblocksAndReports() {
        ChatActivity chat = openChatWithAria("Hey");
        waitFor("the chat user", () -> chat.viewModel.chatUser != null);
        chat.binding.actionBarBinding.actionText.performClick();
        tapInDialog(dialog(ReportDialog.class), "Block");
        tapInDialog(dialog(AlertDialog.class), "OK");
        waitFor("the block stored", () -> blocked().contains("\"h1001\""));
        waitFor("the chat closed", chat::isFinishing);
        assertEquals("Blocked", ShadowToast.getTextOfLatestToast());

        ChatActivity again = openChatFromList(main, "Aria");
        waitFor("the chat user", () -> again.viewModel.chatUser != null);
        int sent = messages(me, "imh1001").size();
        again.binding.chatInputBinding.editText.setText("Still there?");
        again.binding.chatInputBinding.btnSend.performClick();
        waitForValue("the server's answer", "You have blocked this user", ShadowToast::getTextOfLatestToast);
        assertEquals(sent, messages(me, "imh1001").size());

        again.binding.actionBarBinding.actionText.performClick();
        tapInDialog(dialog(ReportDialog.class), "Unblock");
        waitFor("the unblock stored", () -> !blocked().contains("\"h1001\""));
        waitForValue("the toast", "Unblocked", ShadowToast::getTextOfLatestToast);

        tapAgain(again.binding.actionBarBinding.actionText);
        tapInDialog(dialog(ReportDialog.class), "Report");
        assertTrue(describe(startedIntent("report.html")).contains("userId=h1001"));
    }

    /** A host's message with quick replies shows them; a tap sends that reply to the host once. */
    @Test
    public void chatSendsQuickReplyToHostMessage() {
        ChatActivity chat = openChatWithAria("Hey");
        RecyclerView list = chat.binding.messageList;
        // The profile-visit event (the host page reports it) makes the host greet with quick replies.
        chat.viewModel.triggerMsgEvent("h1001", 0);
        findText(row(list, "Thanks for visiting my profile"), "Hi! Nice to meet you").performClick();
        waitFor("the reply stored for the host", () -> String.valueOf(last(me, "imh1001")).contains("\"content\":\"Hi! Nice to meet you\""));
        waitFor("the replies gone", () -> !row(list, "Thanks for visiting my profile")
                .findViewById(R.id.message_item_replies).isShown());
    }

    /**
     * The chat's call button rings Aria: a guest who is not VIP is sent to the VIP page; a VIP who
     * has charged places the call on the server; hanging up ends it there and closes the screen.
     */
    @Test
    public void chatCallButtonCallsTheHost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main = enterMain();
        hostSays("h1001", "Call me");
        ChatActivity chat = openChatFromList(main, "Aria");
        chat.binding.contentContainer.performClick();
        allowPermissions(start(startedIntent("CallInviteActivity")));
        startedIntent("the VIP page", intent -> describe(intent).contains("vip.html") && describe(intent).contains("pcode=P00030"));

        console("user", Map.of("userId", userId, "firstCharge", 1));
        becomeVip();
        console("rtm/notify", Map.of("userId", userId, "eventType", "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS",
                "payload", Map.of("userFirstChargeStatus", "1")));
        waitFor("the first charge", LoginSession.getInstance()::isFirstCharged);
        tapAgain(chat.binding.contentContainer);
        CallInviteActivity ringing = (CallInviteActivity) start(startedIntent("CallInviteActivity"));
        allowPermissions(ringing);
        waitFor("the call ringing", () -> ringing.viewModel.channelData.getValue() != null);
        JsonObject call = lastCall();
        assertEquals("inviting", call.get("status").getAsString());
        assertEquals("h1001", call.get("hostId").getAsString());
        assertEquals("imConversation", call.get("source").getAsString());
        ringing.binding.hangUpButton.performClick();
        waitFor("the call ended and its screen closed", () -> lastCall().get("endedAt").getAsLong() > 0
                && ringing.isFinishing());
    }

    /** The user allows the permissions the screen asks for (granted to the app beforehand). */
    private static void allowPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** The guest's newest call on the server. */
    private static JsonObject lastCall() {
        JsonObject newest = null;
        for (JsonElement call : state().getAsJsonArray("calls")) {
            if (userId.equals(call.getAsJsonObject().get("userId").getAsString())) {
                newest = call.getAsJsonObject();
            }
        }
        return newest;
    }

    private static Dialog giftPanel(ChatActivity chat) {
        waitFor("the gift panel", () -> chat.giftQueueManager != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gift_panel_list) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static JsonObject last(String from, String to) {
        List<JsonObject> sent = messages(from, to);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** Roses (g1) Aria received. */
    private static int roses() {
        for (JsonElement host : state().getAsJsonArray("hosts")) {
            JsonObject received = host.getAsJsonObject().getAsJsonObject("giftsReceived");
            if ("h1001".equals(host.getAsJsonObject().get("userId").getAsString()) && received.has("g1")) {
                return received.get("g1").getAsInt();
            }
        }
        return 0;
    }

    private static String blocked() {
        return user().getAsJsonArray("blocked").toString();
    }
}
