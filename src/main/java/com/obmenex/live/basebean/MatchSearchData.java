/*
 * Holds one record made of string fields plus an int hasFree, with plain getters and setters.
 * Unlike the other models here, no field has a SerializedName annotation. Under Gson's default
 * naming, each JSON key would therefore have to equal its field name exactly, such as
 * providerSource or partitionKey.
 */
package com.obmenex.live.basebean;

public class MatchSearchData {

    private String id;
    private String providerId;
    private String providerSource;

    private String type;

    private String bizId;

    /**
     * bizType is a String here, while LabelModel stores its bizType as an int.
     */
    private String bizType;
    private String resId;
    private String resUrl;

    /**
     * hasFree is an int rather than a boolean and is stored as given; nothing in this class links
     * it to freeText.
     */
    private int hasFree;
    private String freeText;
    private String partitionKey;

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getFreeText() {
        return freeText;
    }

    public int getHasFree() {
        return hasFree;
    }

    public String getId() {
        return id;
    }

    public String getPartitionKey() {
        return partitionKey;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderSource() {
        return providerSource;
    }

    public String getResId() {
        return resId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getType() {
        return type;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public void setHasFree(int hasFree) {
        this.hasFree = hasFree;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartitionKey(String partitionKey) {
        this.partitionKey = partitionKey;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderSource(String providerSource) {
        this.providerSource = providerSource;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
