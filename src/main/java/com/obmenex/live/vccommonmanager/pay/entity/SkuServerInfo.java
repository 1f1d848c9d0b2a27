package com.obmenex.live.vccommonmanager.pay.entity;

public class SkuServerInfo {
    private String bizItemId;
    private String subscribeType;

    /**
     * Assigns both arguments directly, with no validation. Null or empty strings are stored and
     * later returned by the getters as they are.
     */
    public SkuServerInfo(String bizItemId, String subscribeType) {
        this.bizItemId = bizItemId;
        this.subscribeType = subscribeType;
    }

    public String getBizItemId() {
        return this.bizItemId;
    }

    public String getSubscribeType() {
        return this.subscribeType;
    }

    /**
     * Replaces only bizItemId; subscribeType keeps its earlier value. Later calls to getBizItemId
     * return the new value.
     */
    public void setBizItemId(String bizItemId) {
        this.bizItemId = bizItemId;
    }

    public void setSubscribeType(String subscribeType) {
        this.subscribeType = subscribeType;
    }
}
