// Stand-in for com.netease.nim.uikit.api.model.recent.RecentContactsCallback of the NetEase NIM UI
// kit (here com.netease.nim.api), which is not served.
package com.netease.nim.api;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * The app's hooks into a conversation list: events, and the digest texts of messages the list
 * cannot describe itself.
 */
public interface RecentContactsCallback {

    /** The list was loaded. */
    void onRecentContactsLoaded();

    /** The total unread count of the list changed. */
    void onUnreadCountChange(int unreadCount);

    /** A conversation was tapped. */
    void onItemClick(RecentContact recent);

    /** The digest of a custom attachment (gift, call, tip), or null for none. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** The digest of a tip message, or null for none. */
    String getDigestOfTipMsg(RecentContact recent);
}
