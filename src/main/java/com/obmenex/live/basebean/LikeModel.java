/*
 * Holds one user entry read from JSON, with Gson mapping the face, nickName, online, regionFlag,
 * talkPrice and userId keys onto fields ending in Like. The accessors read and write the fields
 * with no defaults or conversion.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeModel implements Serializable {

    @SerializedName(value = "face")
    private String faceLike;

    @SerializedName(value = "nickName")
    private String nickNameLike;

    /**
     * This field is an int, so the JSON value for online must be a number; a true or false there
     * makes Gson fail the parse.
     */
    @SerializedName(value = "online")
    private int onlineLike;

    @SerializedName(value = "regionFlag")
    private String regionFlagLike;

    /**
     * talkPrice is kept as a String, so a numeric JSON value is read as its text, and any
     * arithmetic must parse it first.
     */
    @SerializedName(value = "talkPrice")
    private String talkPriceLike;

    @SerializedName(value = "userId")
    private String userIdLike;

    public String getFaceLike() {
        return faceLike;
    }

    public String getNickNameLike() {
        return nickNameLike;
    }

    public int getOnlineLike() {
        return onlineLike;
    }

    public String getRegionFlagLike() {
        return regionFlagLike;
    }

    public String getTalkPriceLike() {
        return talkPriceLike;
    }

    public String getUserIdLike() {
        return userIdLike;
    }

    public void setFaceLike(String faceLike) {
        this.faceLike = faceLike;
    }

    public void setNickNameLike(String nickNameLike) {
        this.nickNameLike = nickNameLike;
    }

    public void setOnlineLike(int onlineLike) {
        this.onlineLike = onlineLike;
    }

    public void setRegionFlagLike(String regionFlagLike) {
        this.regionFlagLike = regionFlagLike;
    }

    public void setTalkPriceLike(String talkPriceLike) {
        this.talkPriceLike = talkPriceLike;
    }

    public void setUserIdLike(String userIdLike) {
        this.userIdLike = userIdLike;
    }
}
