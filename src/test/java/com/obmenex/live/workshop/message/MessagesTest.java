package com.obmenex.live.workshop.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nim.drop.DropFake;
import com.obmenex.live.R;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.main.MainPagerAdapter;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.dialog2.RecentMessageDialog;
import cache.CacheManager;
import cache.CacheStore;

/**
 * The messages tab: conversations and their unread counts, the system notices, the chats with
 * followed hosts, the call history and the new-message banner.
 */
public class MessagesTest extends ChatTestSupport {

    /**
     * A host's chat shows with its unread count (row and page title), the system inbox does not (its
     * notices tint the icon that opens them); opening the chat marks it read on the server.
     */
    @Test
    public void conversationListShowsUnreadCountsAndOpensChats() {
        MainActivity main = enterMain();
        String imId = user().get("imId").getAsString();
        hostSays("h1001", "Hi from Aria");
        hostSays("h1001", "Are you there?");

        MsgRootFragment root = openMessagesTab(main);
        RecyclerView list = fragment(root, ConversationsFragment.class).binding.recyclerView;
        View aria = row(list, "Aria");
        assertTrue(visibleText(aria).contains("Are you there?"));
        waitForValue("the badge", "2", () -> ((DropFake) aria.findViewById(R.id.recent_unread)).getText());
        waitForValue("the titles", "Chats (2)|Following", () -> root.titleViews.get(0).getText() + "|" + root.titleViews.get(1).getText());
        assertNull("the system inbox is no conversation", rowOrNull(list, "System"));
        waitFor("the notices icon tinted", () -> root.binding.leftIcon.getColorFilter() != null);

        tap(aria);
        assertEquals("imh1001", ((ChatActivity) next("the chat")).contactId);
        waitFor("the chat read on the server", () -> {
            JsonObject marks = state().getAsJsonObject("readMarks").getAsJsonObject(imId);
            return marks != null && marks.has("imh1001") && marks.get("imh1001").getAsLong()
                    >= messages("imh1001", imId).get(1).get("seq").getAsLong();
        });

        root.binding.leftIcon.performClick();
        ChatActivity notices = (ChatActivity) next("the system notices");
        assertEquals("imsystem", notices.contactId);
        waitFor("the welcome notice", () -> visibleText(notices.binding.messageList).contains("Welcome to Obmenex"));
        assertFalse("no input", notices.binding.chatInputBinding.inputLayout.isShown());
    }

    /**
     * A host's message raises the banner over the main screen's home tab (the messages tab never
     * opened) and the unread count; a tap on it opens that chat, over which other hosts' messages
     * raise no banner.
     */
    @Test
    public void hostMessageRaisesBannerAndUnreadCount() {
        MainActivity main = enterMain();
        hostSays("h1002", "Free tonight?");
        RecentMessageDialog banner = dialog(RecentMessageDialog.class);
        waitForValue("the banner", "Bianca\nFree tonight?\n", () -> visibleText(banner.getWindow().getDecorView()));

        MsgRootFragment root = openMessagesTab(main);
        RecyclerView list = fragment(root, ConversationsFragment.class).binding.recyclerView;
        waitForValue("the title", "Chats (1)", () -> root.titleViews.get(0).getText().toString());
        View bianca = row(list, "Bianca");
        waitForValue("the badge", "1", () -> ((DropFake) bianca.findViewById(R.id.recent_unread)).getText());

        long time = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 40, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 42, 0));
        assertEquals("imh1002", ((ChatActivity) next("the chat")).contactId);
        assertFalse(banner.isShowing());

        hostSays("h1003", "Hello?");
        row(list, "Camila");
        assertFalse("no banner over the chat", ShadowDialog.getLatestDialog() instanceof RecentMessageDialog
                && ShadowDialog.getLatestDialog() != banner);
    }

    /**
     * The server's red dot for call records (sent while the user is on the home tab, and again on
     * the messages tab) shows on the call-history icon until the call history is opened.
     */
    @Test
    public void callRecordsDotShowsUntilTheCallHistoryOpens() {
        MainActivity main = enterMain();
        console("rtm/redDot", Map.of("userId", userId));
        waitFor("the flag saved", () -> CacheStore.get(CacheManager.callRecordsKey()) != null);
        MsgRootFragment root = openMessagesTab(main);
        View dot = root.requireView().findViewById(R.id.msg_call_records_dot);
        waitFor("the dot", dot::isShown);

        root.binding.rightIcon.performClick();
        start(startedIntent(CalledFragment.class.getName()));
        waitFor("the dot gone", () -> !dot.isShown());
        console("rtm/redDot", Map.of("userId", userId));
        waitFor("the dot again", dot::isShown);
    }

    /**
     * The following page lists only chats with followed hosts, with online dot and unread count;
     * without any, its empty view leads to the home tab.
     */
    @Test
    public void followingPageListsChatsWithFollowedHosts() {
        MainActivity main = enterMain();
        hostSays("h1001", "Hi from Aria");
        MsgRootFragment root = openMessagesTab(main);
        waitFor("the pages", () -> root.titleViews.size() == 2 && root.titleViews.get(1) != null);
        root.titleViews.get(1).performClick();
        ChatFollowingFragment following = fragment(root, ChatFollowingFragment.class);
        waitFor("the empty view", () -> following.binding.emptyMsgBinding.getRoot().isShown());
        following.binding.emptyMsgBinding.tvEmptyTitle.performClick();
        waitForValue("the tab", main.positionOfKey(MainPagerAdapter.KEY_HOME), () -> main.currentPosition);

        // The user follows Bianca (the request of the host pages' follow button); she writes.
        assertEquals(200, following.viewModel.model.setCount("h1002", 0).blockingFirst().getCode());
        hostSays("h1002", "Thanks for the follow");
        openMessagesTab(main);
        View bianca = row(following.binding.listView, "Bianca");
        assertNull("not followed", rowOrNull(following.binding.listView, "Aria"));
        waitFor("the online dot", () -> bianca.findViewById(R.id.recent_online).isShown());
        waitForValue("the titles", "Chats (2)|Following (1)",
                () -> root.titleViews.get(0).getText() + "|" + root.titleViews.get(1).getText());

        tap(bianca);
        assertEquals("imh1002", ((ChatActivity) next("the chat")).contactId);
    }

    /**
     * The call history lists calls by type, without duplicates after reloads, and recommends a host
     * for a type without calls; "call again" calls the row's host, a row opens the host's page.
     */
    @Test
    public void callHistoryListsCallsByTypeAndCallsAgain() {
        MainActivity main = enterMain();
        for (String hostId : new String[]{"h1003", "h1002"}) {
            console("call", Map.of("hostId", hostId, "userId", userId));
            console("invite/cancel", Map.of());
        }
        openMessagesTab(main).binding.rightIcon.performClick();
        CalledFragment called = fragment(start(startedIntent(CalledFragment.class.getName())), CalledFragment.class);
        RecyclerView list = called.binding.recyclerView;
        row(list, "Camila");
        row(list, "Bianca");

        waitFor("the tabs", () -> called.binding.sliderTab.getTabCount() == 3);
        called.binding.sliderTab.getTabAt(1).select();
        waitFor("the recommended host", () -> called.binding.emptyCalledLayout.getRoot().isShown()
                && called.currentUser != null);
        called.binding.sliderTab.getTabAt(2).select();
        waitFor("the incoming calls", () -> list.isShown() && rowOrNull(list, "Camila") != null);
        assertEquals("no duplicates", 2, called.recordAdapter.getData().size());

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        String secondHost = visibleText(second).contains("Bianca") ? "h1002" : "h1003";
        called.recordAdapter.getOnItemChildClickListener()
                .onItemChildClick(called.recordAdapter, second.findViewById(R.id.message_action), 1);
        Intent invite = startedIntent(CallInviteActivity.class.getName());
        assertEquals(secondHost, ((GoInviteData) invite.getSerializableExtra("inviteData")).getUserId());

        clickItem(list, 1);
        assertEquals(secondHost, startedIntent(HostUserActivity.class.getName()).getStringExtra("userId"));
    }
}
