// Stand-in for the gift attachment of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.attachment;

import com.google.gson.JsonObject;
import com.netease.nim.entity.GiftModel;

/**
 * A gift sent in a chat or a call; the server sends it to both sides after a gift is given.
 */
public class GiftAttachment extends CustomAttachment {

    public static final String TYPE = "gift";

    private final GiftModel giftModel;

    public GiftAttachment(GiftModel giftModel) {
        super(TYPE);
        this.giftModel = giftModel;
    }

    public GiftModel getGiftModel() {
        return giftModel;
    }

    @Override
    protected JsonObject packData() {
        JsonObject data = new JsonObject();
        data.add("giftModel", GSON.toJsonTree(giftModel));
        return data;
    }
}
