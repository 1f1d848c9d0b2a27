/*
 * Carries a user profile that Gson reads from JSON, with each field tied to its key by
 * @SerializedName and exposed through plain getters and setters. Statuses are ints that default to
 * 0 when a key is absent, while strings and lists stay null. The one derived value, isForget, is
 * computed from the face field on each call. Being Serializable, an instance can go through Java
 * serialization, which also needs the LabelModel elements of a non-empty tag list to be
 * serializable.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MySelfModel implements Serializable {

    /**
     * album and tagList are null, not empty, when the JSON omits them, so callers that iterate
     * must check for null first.
     */
    @SerializedName("album")
    private List<String> albumMySelf;

    /**
     * The status fields are ints with no meaning assigned in this class, and a missing key reads
     * as 0.
     */
    @SerializedName("blackStatus")
    private int blackStatusMySelf;

    @SerializedName("chatButtonStatus")
    private int chatButtonStatusMySelf;

    @SerializedName("face")
    private String faceMySelf;

    @SerializedName("followStatus")
    private int followStatusMySelf;

    @SerializedName("imId")
    private String imIdMySelf;

    @SerializedName("nickName")
    private String nickNameMySelf;

    @SerializedName("poster")
    private String posterMySelf;

    @SerializedName("priceButtonStatus")
    private int priceButtonStatusMySelf;

    @SerializedName("regSource")
    private String regSourceMySelf;

    @SerializedName("selfIntroduction")
    private String selfIntroductionMySelf;

    @SerializedName("tagList")
    private List<LabelModel> tagListMySelf;

    /**
     * talkPrice is kept as a string, so any arithmetic on it needs parsing and a null check.
     */
    @SerializedName("talkPrice")
    private String talkPriceMySelf;

    @SerializedName("userCode")
    private String userCodeMySelf;

    @SerializedName("userId")
    private String userIdMySelf;

    @SerializedName("videoFaceCover")
    private String videoFaceCoverMySelf;

    @SerializedName("videoFace")
    private String videoFaceMySelf;



    /**
     * Returns the stored list itself, so changes the caller makes show up in this model.
     */
    public List<String> getAlbumMySelf() {
        return albumMySelf;
    }

    public int getBlackStatusMySelf() {
        return blackStatusMySelf;
    }

    public int getChatButtonStatusMySelf() {
        return chatButtonStatusMySelf;
    }

    public String getFaceMySelf() {
        return faceMySelf;
    }

    public int getFollowStatusMySelf() {
        return followStatusMySelf;
    }

    public String getImIdMySelf() {
        return imIdMySelf;
    }

    public String getNickNameMySelf() {
        return nickNameMySelf;
    }

    public String getPosterMySelf() {
        return posterMySelf;
    }

    public int getPriceButtonStatusMySelf() {
        return priceButtonStatusMySelf;
    }

    public String getRegSourceMySelf() {
        return regSourceMySelf;
    }

    public String getSelfIntroductionMySelf() {
        return selfIntroductionMySelf;
    }

    /**
     * Like album, this returns the stored list itself, or null.
     */
    public List<LabelModel> getTagListMySelf() {
        return tagListMySelf;
    }

    public String getTalkPriceMySelf() {
        return talkPriceMySelf;
    }

    public String getUserCodeMySelf() {
        return userCodeMySelf;
    }

    public String getUserIdMySelf() {
        return userIdMySelf;
    }

    public String getVideoFaceCoverMySelf() {
        return videoFaceCoverMySelf;
    }

    public String getVideoFaceMySelf() {
        return videoFaceMySelf;
    }

    /**
     * True whenever face is non-null, including an empty string, and false only when face is null.
     * For example, face "" gives true and an absent face gives false. Because it reads the getter
     * on each call, a later setFaceMySelf changes the answer.
     */
    public boolean isForget() {
        return getFaceMySelf()!=null;
    }

    public void setAlbumMySelf(List<String> albumMySelf) {
        this.albumMySelf = albumMySelf;
    }

    public void setBlackStatusMySelf(int blackStatusMySelf) {
        this.blackStatusMySelf = blackStatusMySelf;
    }

    public void setChatButtonStatusMySelf(int chatButtonStatusMySelf) {
        this.chatButtonStatusMySelf = chatButtonStatusMySelf;
    }

    public void setFaceMySelf(String faceMySelf) {
        this.faceMySelf = faceMySelf;
    }

    public void setFollowStatusMySelf(int followStatusMySelf) {
        this.followStatusMySelf = followStatusMySelf;
    }

    public void setImIdMySelf(String imIdMySelf) {
        this.imIdMySelf = imIdMySelf;
    }

    public void setNickNameMySelf(String nickNameMySelf) {
        this.nickNameMySelf = nickNameMySelf;
    }

    public void setPosterMySelf(String posterMySelf) {
        this.posterMySelf = posterMySelf;
    }

    public void setPriceButtonStatusMySelf(int priceButtonStatusMySelf) {
        this.priceButtonStatusMySelf = priceButtonStatusMySelf;
    }

    public void setRegSourceMySelf(String regSourceMySelf) {
        this.regSourceMySelf = regSourceMySelf;
    }

    public void setSelfIntroductionMySelf(String selfIntroductionMySelf) {
        this.selfIntroductionMySelf = selfIntroductionMySelf;
    }

    public void setTagListMySelf(List<LabelModel> tagListMySelf) {
        this.tagListMySelf = tagListMySelf;
    }

    public void setTalkPriceMySelf(String talkPriceMySelf) {
        this.talkPriceMySelf = talkPriceMySelf;
    }

    public void setUserCodeMySelf(String userCodeMySelf) {
        this.userCodeMySelf = userCodeMySelf;
    }

    public void setUserIdMySelf(String userIdMySelf) {
        this.userIdMySelf = userIdMySelf;
    }

    public void setVideoFaceCoverMySelf(String videoFaceCoverMySelf) {
        this.videoFaceCoverMySelf = videoFaceCoverMySelf;
    }

    public void setVideoFaceMySelf(String videoFaceMySelf) {
        this.videoFaceMySelf = videoFaceMySelf;
    }
}
