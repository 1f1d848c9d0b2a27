// Stand-in for the call-record attachment of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.attachment;

import com.google.gson.JsonObject;
import com.netease.nim.entity.AvModel;

/**
 * The record of a video call, shown in the chat; a tap calls again.
 */
public class AVChatAttachment extends CustomAttachment {

    public static final String TYPE = "avchat";

    private final AvModel avModel;

    public AVChatAttachment(AvModel avModel) {
        super(TYPE);
        this.avModel = avModel;
    }

    public AvModel getAvModel() {
        return avModel;
    }

    @Override
    protected JsonObject packData() {
        JsonObject data = new JsonObject();
        data.add("avModel", GSON.toJsonTree(avModel));
        return data;
    }
}
