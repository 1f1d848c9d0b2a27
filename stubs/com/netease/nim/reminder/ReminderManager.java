// Stand-in for com.netease.nim.uikit...reminder.ReminderManager of the NetEase NIM UI kit (here
// com.netease.nim.reminder), which is not served.
package com.netease.nim.reminder;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Spreads the unread-message count of the conversation list to the badges that show it.
 */
public final class ReminderManager {

    /** A badge that shows the unread count. */
    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(int unreadNum);
    }

    private static final ReminderManager INSTANCE = new ReminderManager();

    private final List<UnreadNumChangedCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int unreadNum;

    private ReminderManager() {
    }

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    /** The latest count reported. */
    public int getUnreadNum() {
        return unreadNum;
    }

    /** Records the count and tells every badge (on the main thread). */
    public void updateContactUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
        mainHandler.post(() -> {
            for (UnreadNumChangedCallback callback : callbacks) {
                callback.onUnreadNumChanged(unreadNum);
            }
        });
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        callbacks.remove(callback);
    }
}
