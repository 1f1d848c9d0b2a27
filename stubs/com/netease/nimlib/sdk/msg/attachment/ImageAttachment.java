// Stand-in for com.netease.nimlib.sdk.msg.attachment.ImageAttachment of the NetEase NIM SDK, which
// is not served.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * The attachment of a picture message.
 */
public class ImageAttachment extends FileAttachment {

    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
    }

    /** What to show: the uploaded URL, else the local file (on the sending device). */
    public String getThumbUrl() {
        if (url != null && !url.isEmpty()) {
            return url;
        }
        return path;
    }
}
