// Stand-in for com.netease.nimlib.sdk.msg.MsgService of the NetEase NIM SDK, which is not served.
// The implementation (com.netease.nimlib.core.MsgServiceImpl) keeps no history of its own: it asks
// the stand-in server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Sending and reading messages and conversations.
 */
public interface MsgService {

    /** Passed to setChattingAccount when no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /** Passed to setChattingAccount to treat every conversation as open. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /**
     * Sends a message (a picture's file is uploaded first). The message's status follows the
     * outcome.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Saves the message's local extension. */
    void updateIMMessage(IMMessage message);

    /**
     * Names the conversation on screen: its incoming messages count as read at once. Pass
     * {@link #MSG_CHATTING_ACCOUNT_NONE} when none is.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Marks every message of the conversation read. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** The messages with these ids (blocking; a network call in the stand-in). */
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** The conversations, newest first, with their unread counts. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /**
     * Puts a message into the conversation with fromAccount on this device only (it is not sent);
     * the open conversation shows it through the receive observers.
     */
    InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);

    /**
     * Reads the history of the anchor's conversation: up to limit messages older (or newer) than
     * the anchor, oldest first when asc. An anchor made by MessageBuilder.createEmptyMessage with
     * time 0 reads the latest messages.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                         int limit, boolean asc);

    /** Registers the parser of custom attachments (the UI kit's gift, call and tip payloads). */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
