/*
 * Represents one video entry parsed by Gson. It holds ids, timestamps kept as strings, URLs, a few
 * int counters and a nested ShortHostUserModel for the providerInfo JSON object. Every mapped
 * field gets its value only from JSON or a setter. playState is the one field without
 * @SerializedName; it starts at 1 and can be changed through its setter while the object is in
 * use.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class ShortVideoModel {

    @SerializedName("appId")
    private String appIdShortVideo;

    @SerializedName("bizId")
    private String bizIdShortVideo;

    @SerializedName("bizType")
    private String bizTypeShortVideo;

    /**
     * Gson leaves boost, displayStatus and sortCode at 0 when their keys are missing, so a 0
     * cannot tell an absent value from a sent one.
     */
    @SerializedName("boost")
    private int boostShortVideo;

    @SerializedName("displayStatus")
    private int displayStatusShortVideo;

    @SerializedName("id")
    private String idShortVideo;

    /**
     * lastTime and publishTime stay as the raw strings from JSON, and no date parsing happens in
     * this class.
     */
    @SerializedName("lastTime")
    private String lastTimeShortVideo;

    @SerializedName("productId")
    private String productIdShortVideo;

    /**
     * Gson parses the nested providerInfo object straight into a ShortHostUserModel. If the key is
     * missing or null, this field is null, so callers must check it before reading user data from
     * it.
     */
    @SerializedName("providerInfo")
    private ShortHostUserModel providerInfoShortVideo;

    @SerializedName("publishTime")
    private String publishTimeShortVideo;

    @SerializedName("sortCode")
    private int sortCodeShortVideo;

    @SerializedName("userId")
    private String userIdShortVideo;

    @SerializedName("videoCoverUrl")
    private String videoCoverUrlShortVideo;

    @SerializedName("videoUrl")
    private String videoUrlShortVideo;

    /**
     * Gson builds this class through its implicit no-arg constructor, so the initializer runs and
     * playState starts at 1. Because the field is not transient, Gson also reads and writes it
     * under the plain JSON key playState, and a payload carrying that key overwrites the 1.
     */
    private int playState = 1;

    public String getAppIdShortVideo() {
        return appIdShortVideo;
    }

    public String getBizIdShortVideo() {
        return bizIdShortVideo;
    }

    public String getBizTypeShortVideo() {
        return bizTypeShortVideo;
    }

    public int getBoostShortVideo() {
        return boostShortVideo;
    }

    public int getDisplayStatusShortVideo() {
        return displayStatusShortVideo;
    }

    public String getIdShortVideo() {
        return idShortVideo;
    }

    public String getLastTimeShortVideo() {
        return lastTimeShortVideo;
    }

    public int getPlayState() {
        return playState;
    }

    public String getProductIdShortVideo() {
        return productIdShortVideo;
    }

    public ShortHostUserModel getProviderInfoShortVideo() {
        return providerInfoShortVideo;
    }

    public String getPublishTimeShortVideo() {
        return publishTimeShortVideo;
    }

    public int getSortCodeShortVideo() {
        return sortCodeShortVideo;
    }

    public String getUserIdShortVideo() {
        return userIdShortVideo;
    }

    public String getVideoCoverUrlShortVideo() {
        return videoCoverUrlShortVideo;
    }

    public String getVideoUrlShortVideo() {
        return videoUrlShortVideo;
    }

    public void setAppIdShortVideo(String appId) {
        this.appIdShortVideo = appId;
    }

    public void setBizIdShortVideo(String bizId) {
        this.bizIdShortVideo = bizId;
    }

    public void setBizTypeShortVideo(String bizType) {
        this.bizTypeShortVideo = bizType;
    }

    public void setBoostShortVideo(int boost) {
        this.boostShortVideo = boost;
    }

    public void setDisplayStatusShortVideo(int displayStatus) {
        this.displayStatusShortVideo = displayStatus;
    }

    public void setIdShortVideo(String id) {
        this.idShortVideo = id;
    }

    public void setLastTimeShortVideo(String lastTime) {
        this.lastTimeShortVideo = lastTime;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setProductIdShortVideo(String productId) {
        this.productIdShortVideo = productId;
    }

    public void setProviderInfoShortVideo(ShortHostUserModel providerInfo) {
        this.providerInfoShortVideo = providerInfo;
    }

    public void setPublishTimeShortVideo(String publishTime) {
        this.publishTimeShortVideo = publishTime;
    }

    public void setSortCodeShortVideo(int sortCode) {
        this.sortCodeShortVideo = sortCode;
    }

    public void setUserIdShortVideo(String userId) {
        this.userIdShortVideo = userId;
    }

    public void setVideoCoverUrlShortVideo(String videoCoverUrl) {
        this.videoCoverUrlShortVideo = videoCoverUrl;
    }

    public void setVideoUrlShortVideo(String videoUrl) {
        this.videoUrlShortVideo = videoUrl;
    }
}
