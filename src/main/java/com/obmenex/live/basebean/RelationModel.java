/*
 * Holds three values that Gson maps from the JSON keys blacklist, follow and toUserId into renamed
 * fields. The getters and setters read and write them with no checks or conversion.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class RelationModel {

    /**
     * When a key is absent, Gson leaves the int at 0, so a missing value reads the same as an
     * explicit 0.
     */
    @SerializedName("blacklist")
    private int blacklistRelation;

    @SerializedName("follow")
    private int followRelation;

    @SerializedName("toUserId")
    private String toUserIdRelation;

    public int getBlacklistRelation() {
        return blacklistRelation;
    }

    public int getFollowRelation() {
        return followRelation;
    }

    public String getToUserIdRelation() {
        return toUserIdRelation;
    }

    public void setBlacklistRelation(int blacklist) {
        this.blacklistRelation = blacklist;
    }

    public void setFollowRelation(int follow) {
        this.followRelation = follow;
    }

    public void setToUserIdRelation(String toUserId) {
        this.toUserIdRelation = toUserId;
    }
}
