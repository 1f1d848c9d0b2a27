/*
 * Holds one call order that Gson parses from JSON, with plain getters and setters. Each field
 * takes its value from the JSON key named in its SerializedName annotation. Being Serializable, it
 * can travel inside other Serializable objects such as intent extras.
 */
package com.obmenex.live.basebean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The call order behind a matched channel ("channelInfo" of a match notice): the order, its kind,
 * the channel it runs in and the two users.
 */
public class OrderModel implements Serializable {

    /**
     * Gson matches the JSON key in the annotation, not the field name. The field can be renamed
     * freely, but the annotation must keep the server's key. A key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("orderId")
    private String orderIdOrder;

    @SerializedName("orderType")
    private String orderTypeOrder;

    /**
     * Kept as text exactly as sent; nothing here checks it or turns it into a number.
     */
    @SerializedName("rtcChannelName")
    private String rtcChannelNameOrder;

    @SerializedName("fromUserId")
    private String fromUserIdOrder;

    @SerializedName("toUserId")
    private String toUserIdOrder;

    public String getOrderIdOrder() {
        return orderIdOrder;
    }

    public String getOrderTypeOrder() {
        return orderTypeOrder;
    }

    public String getRtcChannelNameOrder() {
        return rtcChannelNameOrder;
    }

    public String getFromUserIdOrder() {
        return fromUserIdOrder;
    }

    public String getToUserIdOrder() {
        return toUserIdOrder;
    }

    public void setOrderIdOrder(String orderIdOrder) {
        this.orderIdOrder = orderIdOrder;
    }

    public void setOrderTypeOrder(String orderTypeOrder) {
        this.orderTypeOrder = orderTypeOrder;
    }

    public void setRtcChannelNameOrder(String rtcChannelNameOrder) {
        this.rtcChannelNameOrder = rtcChannelNameOrder;
    }

    public void setFromUserIdOrder(String fromUserIdOrder) {
        this.fromUserIdOrder = fromUserIdOrder;
    }

    public void setToUserIdOrder(String toUserIdOrder) {
        this.toUserIdOrder = toUserIdOrder;
    }
}
