// Stand-in for com.netease.nimlib.sdk.msg.MessageBuilder of the NetEase NIM SDK, which is not
// served.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.core.NimCore;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;

/**
 * Builds outgoing messages from the logged-in account.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /**
     * A picture message; the file is uploaded when the message is sent.
     *
     * @param displayName the name shown for the file
     */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        IMMessageImpl message = outgoing(sessionId, sessionType, MsgTypeEnum.image);
        ImageAttachment attachment = new ImageAttachment();
        attachment.setPath(file == null ? null : file.getPath());
        attachment.setSize(file == null ? 0 : file.length());
        attachment.setDisplayName(displayName);
        message.setAttachment(attachment);
        return message;
    }

    /**
     * An anchor for history queries: no content, the given time (0 = now, so a QUERY_OLD query
     * reads the latest messages).
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessageImpl message = outgoing(sessionId, sessionType, MsgTypeEnum.text);
        message.setTime(time);
        return message;
    }

    private static IMMessageImpl outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        IMMessageImpl message = new IMMessageImpl();
        message.setSessionId(sessionId);
        message.setSessionType(sessionType);
        message.setFromAccount(NimCore.getInstance().getAccount());
        message.setMsgType(type);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        message.setTime(System.currentTimeMillis());
        return message;
    }
}
