// Part of the NetEase NIM SDK stand-in (the SDK is not served): a conversation of the recent list,
// read from the stand-in server's /stub/im/recent answer.
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/**
 * One conversation: the other side, its latest message and the unread count. The extension is
 * this device's own extra data (for example the online state the app adds).
 */
public class RecentContactImpl implements RecentContact {

    String contactId;
    String fromAccount;
    SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    String content;
    MsgTypeEnum msgType = MsgTypeEnum.text;
    MsgAttachment attachment;
    String recentMessageId;
    long time;
    int unreadCount;
    Map<String, Object> remoteExtension;
    private Map<String, Object> extension;

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    /** The remote extension of the latest message. */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }
}
