// Stand-in for the custom attachment parser of this app's customised NetEase NIM UI kit (not
// served). The NIM stand-in registers it when the app registered none (as the UI kit does at
// start-up).
package com.netease.nim.attachment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.entity.AvModel;
import com.netease.nim.entity.GiftModel;
import com.netease.nim.entity.TipModel;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads {@code {"type": "gift"|"avchat"|"tip", "data": {...}}} into the matching attachment.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        JsonObject json;
        try {
            JsonElement element = JsonParser.parseString(attach);
            if (!element.isJsonObject()) {
                return null;
            }
            json = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        String type = json.has("type") ? json.get("type").getAsString() : "";
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
        switch (type) {
            case GiftAttachment.TYPE:
                return new GiftAttachment(CustomAttachment.GSON.fromJson(data.get("giftModel"), GiftModel.class));
            case AVChatAttachment.TYPE:
                return new AVChatAttachment(CustomAttachment.GSON.fromJson(data.get("avModel"), AvModel.class));
            case TipAttachment.TYPE:
                return new TipAttachment(CustomAttachment.GSON.fromJson(data.get("tipModel"), TipModel.class));
            default:
                return null;
        }
    }
}
