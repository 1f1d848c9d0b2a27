// Stand-in for com.netease.nimlib.sdk.msg.attachment.MsgAttachment of the NetEase NIM SDK, which is
// not served.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * The attachment of a message (picture, video, or an app-defined payload such as a gift).
 */
public interface MsgAttachment extends Serializable {

    /**
     * The attachment as the JSON text stored with the message on the server.
     *
     * @param send true when the message is being sent (local-only fields such as a file path are
     *             left out)
     */
    String toJson(boolean send);
}
