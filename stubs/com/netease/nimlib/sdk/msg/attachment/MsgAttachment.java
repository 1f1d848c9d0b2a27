// Stand-in for com.netease.nimlib.sdk.msg.attachment.MsgAttachment of the NetEase NIM SDK, which is
// not served. The rest of the NIM stand-in completes it.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * The attachment of a message (picture, video, or an app-defined payload such as a gift).
 */
public interface MsgAttachment {
}
