// Stand-in for com.netease.nimlib.sdk.msg.model.IMMessage of the NetEase NIM SDK, which is not
// served. The implementation is com.netease.nimlib.session.IMMessageImpl.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * One chat message.
 */
public interface IMMessage extends Serializable {

    /** The message id (the server's id once it is stored there). */
    String getUuid();

    /** The account of the other side of the conversation. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    /** The account that sent the message. */
    String getFromAccount();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    String getContent();

    void setContent(String content);

    /** When the message was sent, in milliseconds. */
    long getTime();

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    /** Extra data sent with the message (seen by both sides). */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** Extra data of this side only (for example a translation); saved by updateIMMessage. */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    /** The delivery environment tag (routes the message to a test or live server hook). */
    String getEnv();

    void setEnv(String env);

    /** An app-defined sub-kind (1 = a message that carries an award). */
    int getSubtype();

    void setSubtype(int subtype);

    /** The server's sequence number of the message, 0 while it is local only. */
    long getServerId();

    /** Whether both are the same message. */
    boolean isTheSame(IMMessage other);
}
