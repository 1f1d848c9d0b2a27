/*
 * Holds one match record that Gson parses, and can pass through Java serialization. String keys
 * such as "channelId", "orderId" and "rtcChannelName" map to flat fields. "channelInfo" is parsed
 * into a nested OrderModel, and both "provider" and "user" become RtcUserModel objects. The
 * getters and setters only read and assign, so any field whose key is missing stays null.
 */
package com.obmenex.live.basebean.rt;

import com.obmenex.live.basebean.order.OrderModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RtmMatchModel implements Serializable{

    @SerializedName("channelId")
    private String channelIdRtmMatch;
    /**
     * Gson reads this key as a nested JSON object. Serializing the whole model through Java
     * serialization also needs OrderModel to be serializable.
     */
    @SerializedName("channelInfo")
    private OrderModel channelInfoRtmMatch;
    @SerializedName("channelType")
    private String channelTypeRtmMatch;
    @SerializedName("orderId")
    private String orderIdRtmMatch;
    @SerializedName("orderType")
    private String orderTypeRtmMatch;
    /**
     * The price is kept as text, and this class does no numeric parsing, so the value is stored
     * exactly as Gson delivers it.
     */
    @SerializedName("price")
    private String priceRtmMatch;
    /**
     * The provider and the user share the RtcUserModel type, so both are parsed by the same
     * mapping and are told apart only by their JSON keys.
     */
    @SerializedName("provider")
    private RtcUserModel providerRtmMatch;
    @SerializedName("rtcChannelName")
    private String rtcChannelNameRtmMatch;
    @SerializedName("user")
    private RtcUserModel userRtmMatch;

    public String getChannelIdRtmMatch() {
        return this.channelIdRtmMatch;
    }

    public OrderModel getChannelInfoRtmMatch() {
        return this.channelInfoRtmMatch;
    }

    public String getChannelTypeRtmMatch() {
        return this.channelTypeRtmMatch;
    }

    public String getOrderIdRtmMatch() {
        return this.orderIdRtmMatch;
    }

    public String getOrderTypeRtmMatch() {
        return this.orderTypeRtmMatch;
    }

    public String getPriceRtmMatch() {
        return this.priceRtmMatch;
    }

    public RtcUserModel getProviderRtmMatch() {
        return this.providerRtmMatch;
    }

    public String getRtcChannelNameRtmMatch() {
        return this.rtcChannelNameRtmMatch;
    }

    public RtcUserModel getUserRtmMatch() {
        return this.userRtmMatch;
    }

    public void setChannelIdRtmMatch(String channelIdRtmMatch) {
        this.channelIdRtmMatch = channelIdRtmMatch;
    }

    public void setChannelInfoRtmMatch(OrderModel orderModel) {
        this.channelInfoRtmMatch = orderModel;
    }

    public void setChannelTypeRtmMatch(String channelTypeRtmMatch) {
        this.channelTypeRtmMatch = channelTypeRtmMatch;
    }

    public void setOrderIdRtmMatch(String orderIdRtmMatch) {
        this.orderIdRtmMatch = orderIdRtmMatch;
    }

    public void setOrderTypeRtmMatch(String orderTypeRtmMatch) {
        this.orderTypeRtmMatch = orderTypeRtmMatch;
    }

    public void setPriceRtmMatch(String priceRtmMatch) {
        this.priceRtmMatch = priceRtmMatch;
    }

    /**
     * These setters store the given nested object reference itself, so a caller that changes that
     * object afterwards also changes this model.
     */
    public void setProviderRtmMatch(RtcUserModel rtcUserModel) {
        this.providerRtmMatch = rtcUserModel;
    }

    public void setRtcChannelNameRtmMatch(String rtcChannelNameRtmMatch) {
        this.rtcChannelNameRtmMatch = rtcChannelNameRtmMatch;
    }

    public void setUserRtmMatch(RtcUserModel rtcUserModel) {
        this.userRtmMatch = rtcUserModel;
    }
}
