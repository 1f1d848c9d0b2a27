/*
 * Models a user profile summary as Gson binds it from JSON, with each field's @SerializedName
 * giving its JSON key. The getters and setters read and write the fields directly, with no checks
 * or copying. Only keys present in the payload are filled: missing object and list fields stay
 * null, and missing counts stay 0. The nested vipInfo object and the tag list are bound through
 * FollowingVipModel and LabelModel.
 */
package com.obmenex.live.basebean.user;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCenterModel {

    @SerializedName("face")
    private String faceUserCenter;
    @SerializedName("userId")
    private String userIdUserCenter;
    @SerializedName("language")
    private String languageUserCenter;
    /**
     * Counts are ints, so a JSON value with a fraction, such as 1.5, makes Gson fail the parse
     * rather than truncate it.
     */
    @SerializedName("following")
    private int followingUserCenter;
    @SerializedName("followers")
    private int followersUserCenter;
    @SerializedName("matchCard")
    private int matchCardUserCenter;
    @SerializedName("nickName")
    private String nickNameUserCenter;
    /**
     * Kept as a String here, while UserBalanceModel reads the same "userBalance" key into a
     * double, so callers must parse this text themselves before doing arithmetic.
     */
    @SerializedName("userBalance")
    private String userBalanceUserCenter;
    @SerializedName("vipInfo")
    private FollowingVipModel vipInfoUserCenter;
    /**
     * Null when tagList is absent from the JSON.
     */
    @SerializedName("tagList")
    private List<LabelModel> tagListUserCenter;

    public String getFaceUserCenter() {
        return faceUserCenter;
    }

    public void setFaceUserCenter(String faceUserCenter) {
        this.faceUserCenter = faceUserCenter;
    }

    public String getUserIdUserCenter() {
        return userIdUserCenter;
    }

    public void setUserIdUserCenter(String userIdUserCenter) {
        this.userIdUserCenter = userIdUserCenter;
    }

    public String getLanguageUserCenter() {
        return languageUserCenter;
    }

    public void setLanguageUserCenter(String languageUserCenter) {
        this.languageUserCenter = languageUserCenter;
    }

    public int getFollowingUserCenter() {
        return followingUserCenter;
    }

    public void setFollowingUserCenter(int followingUserCenter) {
        this.followingUserCenter = followingUserCenter;
    }

    public int getFollowersUserCenter() {
        return followersUserCenter;
    }

    public void setFollowersUserCenter(int followersUserCenter) {
        this.followersUserCenter = followersUserCenter;
    }

    public int getMatchCardUserCenter() {
        return matchCardUserCenter;
    }

    public void setMatchCardUserCenter(int matchCardUserCenter) {
        this.matchCardUserCenter = matchCardUserCenter;
    }

    public String getNickNameUserCenter() {
        return nickNameUserCenter;
    }

    public void setNickNameUserCenter(String nickNameUserCenter) {
        this.nickNameUserCenter = nickNameUserCenter;
    }

    public String getUserBalanceUserCenter() {
        return userBalanceUserCenter;
    }

    public void setUserBalanceUserCenter(String userBalanceUserCenter) {
        this.userBalanceUserCenter = userBalanceUserCenter;
    }

    /**
     * Returns the nested object itself, not a copy, so a caller's changes to it show up in this
     * model; null when vipInfo was missing.
     */
    public FollowingVipModel getVipInfoUserCenter() {
        return vipInfoUserCenter;
    }

    public void setVipInfoUserCenter(FollowingVipModel vipInfoUserCenter) {
        this.vipInfoUserCenter = vipInfoUserCenter;
    }

    /**
     * Hands back the stored list object, so adding or removing entries through it changes this
     * model.
     */
    public List<LabelModel> getTagListUserCenter() {
        return tagListUserCenter;
    }

    public void setTagListUserCenter(List<LabelModel> tagListUserCenter) {
        this.tagListUserCenter = tagListUserCenter;
    }

}
