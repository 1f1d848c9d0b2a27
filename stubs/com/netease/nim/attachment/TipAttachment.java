// Stand-in for the tip attachment of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.attachment;

import com.google.gson.JsonObject;
import com.netease.nim.entity.TipModel;

/**
 * A notice shown in the middle of the chat (for example a recharge hint).
 */
public class TipAttachment extends CustomAttachment {

    public static final String TYPE = "tip";

    private final TipModel tipModel;

    public TipAttachment(TipModel tipModel) {
        super(TYPE);
        this.tipModel = tipModel;
    }

    public TipModel getTipModel() {
        return tipModel;
    }

    @Override
    protected JsonObject packData() {
        JsonObject data = new JsonObject();
        data.add("tipModel", GSON.toJsonTree(tipModel));
        return data;
    }
}
