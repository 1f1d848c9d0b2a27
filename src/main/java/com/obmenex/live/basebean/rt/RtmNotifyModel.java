/*
 * A generic envelope that Gson parses. Fixed metadata keys ("appId", "eventType", "noticeId",
 * "notifyMs" and "productId") sit beside a payload of type T, chosen by whoever parses it. The
 * getters and setters move values in and out unchanged.
 */
package com.obmenex.live.basebean.rt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RtmNotifyModel<T> implements Serializable{

    @SerializedName("appId")
    private String appIdRtmNotify;
    @SerializedName("eventType")
    private String eventTypeRtmNotify;
    @SerializedName("noticeId")
    private String noticeIdRtmNotify;
    /**
     * Because this is a primitive long, a missing "notifyMs" reads as 0.
     */
    @SerializedName("notifyMs")
    private long notifyMsRtmNotify;
    /**
     * It has no annotation, so the JSON key is "payload". T is erased at runtime, so Gson builds
     * the concrete payload class only when the caller parses with the full generic type, for
     * example through a TypeToken. Otherwise nested objects arrive as maps.
     */
    private T payload;
    @SerializedName("productId")
    private String productIdRtmNotify;

    public String getAppIdRtmNotify() {
        return this.appIdRtmNotify;
    }

    public String getEventTypeRtmNotify() {
        return this.eventTypeRtmNotify;
    }

    public String getNoticeIdRtmNotify() {
        return this.noticeIdRtmNotify;
    }

    public long getNotifyMsRtmNotify() {
        return this.notifyMsRtmNotify;
    }

    public T getPayload() {
        return this.payload;
    }

    public String getProductIdRtmNotify() {
        return this.productIdRtmNotify;
    }

    public void setAppIdRtmNotify(String appIdRtmNotify) {
        this.appIdRtmNotify = appIdRtmNotify;
    }

    public void setEventTypeRtmNotify(String eventTypeRtmNotify) {
        this.eventTypeRtmNotify = eventTypeRtmNotify;
    }

    public void setNoticeIdRtmNotify(String noticeIdRtmNotify) {
        this.noticeIdRtmNotify = noticeIdRtmNotify;
    }

    public void setNotifyMsRtmNotify(long notifyMsRtmNotify) {
        this.notifyMsRtmNotify = notifyMsRtmNotify;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public void setProductIdRtmNotify(String productIdRtmNotify) {
        this.productIdRtmNotify = productIdRtmNotify;
    }
}
