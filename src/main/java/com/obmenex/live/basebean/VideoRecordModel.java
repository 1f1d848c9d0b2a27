/*
 * Holds one record parsed by Gson: its own ids, a duration, an order time and status strings, plus
 * a flat set of provider fields. The provider keys include face, imId, nickName and source, which
 * ShortHostUserModel holds as a nested object; here they sit directly on the record. Every member
 * is a String except the long duration, and access is through plain getters and setters.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's members. Adding, removing
 * or retyping a field or accessor changes that value, and instances serialized before the change
 * no longer deserialize.
 */
public class VideoRecordModel implements Serializable {

    @SerializedName("appId")
    private String appIdVideoRecord;

    /**
     * Parsed into a long, so the JSON value must be a whole number; a fractional value makes Gson
     * fail with a JsonSyntaxException. A missing key leaves 0, which reads the same as a zero
     * duration. This class does not fix the unit.
     */
    @SerializedName("duration")
    private long durationVideoRecord;

    @SerializedName("id")
    private String idVideoRecord;

    /**
     * onlineStatus is a free string rather than an enum, so any value in the JSON is accepted as
     * is.
     */
    @SerializedName("onlineStatus")
    private String onlineStatusVideoRecord;

    /**
     * orderTime is kept as the raw string from JSON, with no date parsing or time zone handling
     * here.
     */
    @SerializedName("orderTime")
    private String orderTimeVideoRecord;

    @SerializedName("productId")
    private String productIdVideoRecord;

    @SerializedName("providerAppId")
    private String providerAppIdVideoRecord;

    @SerializedName("providerCode")
    private String providerCodeVideoRecord;

    @SerializedName("providerFace")
    private String providerFaceVideoRecord;

    @SerializedName("providerId")
    private String providerIdVideoRecord;

    @SerializedName("providerImId")
    private String providerImIdVideoRecord;

    @SerializedName("providerNickName")
    private String providerNickNameVideoRecord;

    @SerializedName("providerProductId")
    private String providerProductIdVideoRecord;

    @SerializedName("providerSource")
    private String providerSourceVideoRecord;

    /**
     * status and statusDesc come from separate keys and are kept as separate strings. Nothing here
     * derives one from the other, so a caller that changes one has to change the other itself if
     * the two are to stay in step.
     */
    @SerializedName("statusDesc")
    private String statusDescVideoRecord;

    @SerializedName("status")
    private String statusVideoRecord;

    @SerializedName("type")
    private String typeVideoRecord;

    public String getAppIdVideoRecord() {
        return appIdVideoRecord;
    }

    public long getDurationVideoRecord() {
        return durationVideoRecord;
    }

    public String getIdVideoRecord() {
        return idVideoRecord;
    }

    public String getOnlineStatusVideoRecord() {
        return onlineStatusVideoRecord;
    }

    public String getOrderTimeVideoRecord() {
        return orderTimeVideoRecord;
    }

    public String getProductIdVideoRecord() {
        return productIdVideoRecord;
    }

    public String getProviderAppIdVideoRecord() {
        return providerAppIdVideoRecord;
    }

    public String getProviderCodeVideoRecord() {
        return providerCodeVideoRecord;
    }

    public String getProviderFaceVideoRecord() {
        return providerFaceVideoRecord;
    }

    public String getProviderIdVideoRecord() {
        return providerIdVideoRecord;
    }

    public String getProviderImIdVideoRecord() {
        return providerImIdVideoRecord;
    }

    public String getProviderNickNameVideoRecord() {
        return providerNickNameVideoRecord;
    }

    public String getProviderProductIdVideoRecord() {
        return providerProductIdVideoRecord;
    }

    public String getProviderSourceVideoRecord() {
        return providerSourceVideoRecord;
    }

    public String getStatusDescVideoRecord() {
        return statusDescVideoRecord;
    }

    public String getStatusVideoRecord() {
        return statusVideoRecord;
    }

    public String getTypeVideoRecord() {
        return typeVideoRecord;
    }

    public void setAppIdVideoRecord(String appId) {
        this.appIdVideoRecord = appId;
    }

    public void setDurationVideoRecord(long duration) {
        this.durationVideoRecord = duration;
    }

    public void setIdVideoRecord(String id) {
        this.idVideoRecord = id;
    }

    public void setOnlineStatusVideoRecord(String onlineStatus) {
        this.onlineStatusVideoRecord = onlineStatus;
    }

    public void setOrderTimeVideoRecord(String orderTime) {
        this.orderTimeVideoRecord = orderTime;
    }

    public void setProductIdVideoRecord(String productId) {
        this.productIdVideoRecord = productId;
    }

    public void setProviderAppIdVideoRecord(String providerAppId) {
        this.providerAppIdVideoRecord = providerAppId;
    }

    public void setProviderCodeVideoRecord(String providerCode) {
        this.providerCodeVideoRecord = providerCode;
    }

    public void setProviderFaceVideoRecord(String providerFace) {
        this.providerFaceVideoRecord = providerFace;
    }

    public void setProviderIdVideoRecord(String providerId) {
        this.providerIdVideoRecord = providerId;
    }

    public void setProviderImIdVideoRecord(String providerImId) {
        this.providerImIdVideoRecord = providerImId;
    }

    public void setProviderNickNameVideoRecord(String providerNickName) {
        this.providerNickNameVideoRecord = providerNickName;
    }

    public void setProviderProductIdVideoRecord(String providerProductId) {
        this.providerProductIdVideoRecord = providerProductId;
    }

    public void setProviderSourceVideoRecord(String providerSource) {
        this.providerSourceVideoRecord = providerSource;
    }

    public void setStatusDescVideoRecord(String statusDesc) {
        this.statusDescVideoRecord = statusDesc;
    }

    public void setStatusVideoRecord(String status) {
        this.statusVideoRecord = status;
    }

    public void setTypeVideoRecord(String type) {
        this.typeVideoRecord = type;
    }
}
