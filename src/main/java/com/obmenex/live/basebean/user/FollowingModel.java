/*
 * Describes one followed account as decoded by Gson. The JSON keys face, fromUserId, nickName,
 * regionFlag, region and toUserId land in fields carrying a Following suffix, each a String with a
 * getter and setter. The key set matches FollowersModel's, but the two classes share no type, so a
 * change to one does not carry over to the other.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class FollowingModel {
    @SerializedName("face")
    private String faceFollowing;
    /**
     * Ids come in as Strings, with numeric JSON ids read as their text form. Absent keys leave
     * their fields null.
     */
    @SerializedName("fromUserId")
    private String fromUserIdFollowing;
    @SerializedName("nickName")
    private String nickNameFollowing;
    @SerializedName("regionFlag")
    private String regionFlagFollowing;
    @SerializedName("region")
    private String regionFollowing;
    @SerializedName("toUserId")
    private String toUserIdFollowing;

    public String getFaceFollowing() {
        return faceFollowing;
    }

    public String getFromUserIdFollowing() {
        return fromUserIdFollowing;
    }

    public String getNickNameFollowing() {
        return nickNameFollowing;
    }

    public String getRegionFlagFollowing() {
        return regionFlagFollowing;
    }

    public String getRegionFollowing() {
        return regionFollowing;
    }

    public String getToUserIdFollowing() {
        return toUserIdFollowing;
    }

    public void setFaceFollowing(String faceFollowing) {
        this.faceFollowing = faceFollowing;
    }

    public void setFromUserIdFollowing(String fromUserIdFollowing) {
        this.fromUserIdFollowing = fromUserIdFollowing;
    }

    public void setNickNameFollowing(String nickNameFollowing) {
        this.nickNameFollowing = nickNameFollowing;
    }

    public void setRegionFlagFollowing(String regionFlagFollowing) {
        this.regionFlagFollowing = regionFlagFollowing;
    }

    public void setRegionFollowing(String regionFollowing) {
        this.regionFollowing = regionFollowing;
    }

    public void setToUserIdFollowing(String toUserIdFollowing) {
        this.toUserIdFollowing = toUserIdFollowing;
    }
}
