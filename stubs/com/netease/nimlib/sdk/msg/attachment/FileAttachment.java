// Stand-in for com.netease.nimlib.sdk.msg.attachment.FileAttachment of the NetEase NIM SDK, which
// is not served.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An attachment that is a file: the local path (on the sending device) and the URL it was
 * uploaded to.
 */
public class FileAttachment implements MsgAttachment {

    protected String path;
    protected String url;
    protected String displayName;
    protected long size;

    public FileAttachment() {
    }

    /** Reads the stored JSON form ({@code url}, {@code displayName}, {@code size}). */
    public FileAttachment(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            url = json.optString("url", null);
            displayName = json.optString("displayName", null);
            size = json.optLong("size", 0);
        } catch (JSONException ignored) {
            // Not JSON: an attachment without a URL.
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("displayName", displayName);
            json.put("size", size);
            if (!send) {
                json.put("path", path);
            }
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers.
        }
        return json.toString();
    }
}
