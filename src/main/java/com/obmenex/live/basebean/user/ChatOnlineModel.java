/*
 * Carries three String values decoded by Gson from the JSON keys onlineState, providerId and
 * rtmState. @SerializedName maps each key onto a differently named field, which is exposed through
 * a plain getter and setter.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class ChatOnlineModel {
    /**
     * Changing the annotation value, not the field name, changes which JSON key is read. A key
     * missing from the payload leaves its field null.
     */
    @SerializedName("onlineState")
    private String onlineStateChatOnline;
    @SerializedName("providerId")
    private String providerIdChatOnline;
    @SerializedName("rtmState")
    private String rtmStateChatOnline;

    public String getOnlineStateChatOnline() {
        return onlineStateChatOnline;
    }

    public String getProviderIdChatOnline() {
        return providerIdChatOnline;
    }

    public String getRtmStateChatOnline() {
        return rtmStateChatOnline;
    }

    public void setOnlineStateChatOnline(String onlineStateChatOnline) {
        this.onlineStateChatOnline = onlineStateChatOnline;
    }

    public void setProviderIdChatOnline(String providerIdChatOnline) {
        this.providerIdChatOnline = providerIdChatOnline;
    }

    public void setRtmStateChatOnline(String rtmStateChatOnline) {
        this.rtmStateChatOnline = rtmStateChatOnline;
    }
}
