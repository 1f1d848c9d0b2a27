// Stand-in for com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser of the NetEase NIM SDK,
// which is not served.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Turns the JSON of a custom message's attachment back into an attachment object.
 */
public interface MsgAttachmentParser extends Serializable {

    /** The attachment, or null when the JSON is not one this parser knows. */
    MsgAttachment parse(String attach);
}
