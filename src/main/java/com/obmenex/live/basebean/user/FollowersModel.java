/*
 * Represents one follower record decoded by Gson, mapping the JSON keys face, fromUserId,
 * nickName, regionFlag, region and toUserId onto fields with a Followers suffix. Every value is a
 * String with a plain getter and setter. Nothing checks or converts them, so whatever Gson reads
 * is passed through unchanged.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class FollowersModel {
    @SerializedName("face")
    private String faceFollowers;
    /**
     * Both user ids are Strings, so numeric ids in the JSON arrive as their text form. A key
     * missing from the payload leaves its field null.
     */
    @SerializedName("fromUserId")
    private String fromUserIdFollowers;
    @SerializedName("nickName")
    private String nickNameFollowers;
    @SerializedName("regionFlag")
    private String regionFlagFollowers;
    /**
     * regionFlag and region are separate keys held in separate fields; swapping their annotation
     * values would silently exchange the two.
     */
    @SerializedName("region")
    private String regionFollowers;
    @SerializedName("toUserId")
    private String toUserIdFollowers;

    public String getFaceFollowers() {
        return faceFollowers;
    }

    public String getFromUserIdFollowers() {
        return fromUserIdFollowers;
    }

    public String getNickNameFollowers() {
        return nickNameFollowers;
    }

    public String getRegionFlagFollowers() {
        return regionFlagFollowers;
    }

    public String getRegionFollowers() {
        return regionFollowers;
    }

    public String getToUserIdFollowers() {
        return toUserIdFollowers;
    }

    public void setFaceFollowers(String faceFollowers) {
        this.faceFollowers = faceFollowers;
    }

    public void setFromUserIdFollowers(String fromUserIdFollowers) {
        this.fromUserIdFollowers = fromUserIdFollowers;
    }

    public void setNickNameFollowers(String nickNameFollowers) {
        this.nickNameFollowers = nickNameFollowers;
    }

    public void setRegionFlagFollowers(String regionFlagFollowers) {
        this.regionFlagFollowers = regionFlagFollowers;
    }

    public void setRegionFollowers(String regionFollowers) {
        this.regionFollowers = regionFollowers;
    }

    public void setToUserIdFollowers(String toUserIdFollowers) {
        this.toUserIdFollowers = toUserIdFollowers;
    }
}
