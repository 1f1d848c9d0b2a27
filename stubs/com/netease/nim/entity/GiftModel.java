// Stand-in for the gift entity of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.entity;

import java.io.Serializable;

/**
 * The gift carried by a gift message (the attachment's giftModel).
 */
public class GiftModel implements Serializable {

    private String id;
    private String shopId;
    private String name;
    private String icon;
    private String svgaUrl;
    private String desc;
    private String price;
    private int number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The SVGA animation played when the gift arrives. */
    public String getSvgaUrl() {
        return svgaUrl;
    }

    /** The text shown for the gift in the chat and the conversation list. */
    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }
}
