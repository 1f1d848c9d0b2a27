package com.obmenex.live.workshop.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.main.MainPagerAdapter;
import com.obmenex.live.workshop.roomchat.ChatActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import app.aspect.SingleClickAspect;
import app.call.LoginSession;

/** Steps the messages and chat tests share: a new guest's start, taps, opened screens, the backend's state. */
public abstract class ChatTestSupport extends AppTestSupport {

    /** The test's guest. */
    protected static String userId;

    /** A new guest's start (see loginAsVisitor); the main screen. */
    protected static MainActivity enterMain() {
        MainActivity main = loginAsVisitor();
        userId = state().get("lastUserId").getAsString();
        // Messages sent before the IM login are history to it, not arrivals.
        waitFor("the IM feed", RecentContactFeed.getInstance()::isStarted);
        return main;
    }

    /** The user becomes VIP (the server tells the app over RTM); only VIP users have the chat input. */
    protected static void becomeVip() {
        console("rtm/vip", Map.of("vipStatus", 1, "days", 30));
        waitFor("the VIP status", LoginSession.getInstance()::isVip);
    }

    protected static MsgRootFragment openMessagesTab(MainActivity main) {
        clickItem(main.binding.recyclerView, main.positionOfKey(MainPagerAdapter.KEY_MESSAGES));
        return fragment(main, MsgRootFragment.class);
    }

    /** Opens the chat whose row in the conversation list shows the text. */
    protected static ChatActivity openChatFromList(MainActivity main, String text) {
        ConversationsFragment chats = fragment(openMessagesTab(main), ConversationsFragment.class);
        tap(row(chats.binding.recyclerView, text));
        return (ChatActivity) next("the chat");
    }

    /** Waits for the expected value; a timeout names the last one read. */
    protected static <T> void waitForValue(String what, T expected, Supplier<T> actual) {
        Object[] last = new Object[1];
        try {
            waitFor(what, () -> Objects.equals(expected, last[0] = actual.get()));
        } catch (AssertionError e) {
            throw new AssertionError(what + ": expected <" + expected + "> but was <" + last[0] + ">");
        }
    }

    // ------------------------------------------------------------------ views

    /** Waits for a fragment of the type with its view, among the host's fragments and theirs. */
    protected static <T extends Fragment> T fragment(Object host, Class<T> type) {
        List<T> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> {
            collect(host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                    : ((Fragment) host).getChildFragmentManager().getFragments(), type, found);
            return !found.isEmpty() && found.get(0).getView() != null;
        });
        return found.get(0);
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                if (type.isInstance(fragment)) {
                    found.add(type.cast(fragment));
                }
                collect(fragment.getChildFragmentManager().getFragments(), type, found);
            }
        }
    }

    /** Waits for the list's row that shows the text. */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("a row showing \"" + text + "\"", () -> (found[0] = rowOrNull(list, text)) != null);
        return found[0];
    }

    protected static View rowOrNull(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger tap on a row of a list that hears taps by touch, not taken for a double tap. */
    protected static void tap(View row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View list = (View) row.getParent();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger tap through the screen's window at the view's centre, taken by whatever lies on top there. */
    protected static void touchCentre(android.app.Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap on an item of a BRVAH list, given to its item click listener as BRVAH does: BRVAH's own
     * click calls RecyclerView 1.2's getBindingAdapterPosition, missing from the class path's 1.1.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void clickItem(RecyclerView list, int position) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        adapter.getOnItemClickListener().onItemClick(adapter, holder == null ? list : holder.itemView, position);
    }

    /** A tap on a view tapped before, later than the app's two-second double-tap guard. */
    protected static void tapAgain(View view) {
        SingleClickAspect.aspectOf().name = null;
        view.performClick();
    }

    protected static void tapInDialog(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Waits for a started activity whose intent ({@link #describe}) has the text; others pass. */
    protected static Intent startedIntent(String text) {
        return startedIntent(text, intent -> describe(intent).contains(text));
    }

    protected static Intent startedIntent(String what, Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        waitFor(what, () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(intent)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The intent's component, data and extras. */
    protected static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(intent.getComponent() + " " + intent.getData());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                out.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ the server

    protected static JsonObject state() {
        return console("state", null).getAsJsonObject("data");
    }

    /** The test's guest as the backend keeps it. */
    protected static JsonObject user() {
        for (JsonElement user : state().getAsJsonArray("users")) {
            if (userId.equals(user.getAsJsonObject().get("userId").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** The IM messages the backend keeps from one account to another, oldest first. */
    protected static List<JsonObject> messages(String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state().getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (from.equals(message.get("from").getAsString()) && to.equals(message.get("to").getAsString())) {
                found.add(message);
            }
        }
        return found;
    }

    protected static void hostSays(String hostId, String text) {
        JsonObject answer = console("message", Map.of("hostId", hostId, "text", text, "userId", userId));
        if (answer.get("code").getAsInt() != 200) {
            throw new AssertionError(answer.toString());
        }
    }
}
