// Stand-in for the custom-attachment base of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.attachment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * An app-defined attachment, stored as {@code {"type": ..., "data": {...}}}.
 */
public abstract class CustomAttachment implements MsgAttachment {

    static final Gson GSON = new Gson();

    private final String type;

    protected CustomAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** The data part of the stored form. */
    protected abstract JsonObject packData();

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", packData());
        return GSON.toJson(json);
    }
}
