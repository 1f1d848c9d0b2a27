// Stand-in for com.netease.nimlib.sdk.msg.model.RecentContact of the NetEase NIM SDK, which is not
// served. Holds the members the app calls; the rest of the NIM stand-in completes it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * One conversation of the recent-contacts list: who it is with, and a digest of its latest
 * message.
 */
public interface RecentContact {

    /** The account of the other side (or the team id of a team session). */
    String getContactId();

    /** The account that sent the latest message. */
    String getFromAccount();

    SessionTypeEnum getSessionType();

    /** The text of the latest message. */
    String getContent();

    MsgTypeEnum getMsgType();

    /** The attachment of the latest message, null for plain text. */
    MsgAttachment getAttachment();

    /** The id (uuid) of the latest message. */
    String getRecentMessageId();

    /** Time of the latest message, in milliseconds. */
    long getTime();

    /** Messages of this conversation not read yet. */
    int getUnreadCount();

    /** Replaces the local extra data of this conversation, kept on the device only. */
    void setExtension(Map<String, Object> extension);

    /** The local extra data of this conversation (for example the peer's online state). */
    Map<String, Object> getExtension();
}
