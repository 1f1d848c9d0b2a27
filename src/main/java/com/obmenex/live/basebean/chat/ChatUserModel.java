/*
 * Describes another chat user as returned in JSON, with Gson annotations renaming each field to
 * its short key such as imId or userId. Instances are plain holders: setters store what they are
 * given, getters hand it back, and no method checks or converts a value. Status codes, gender and
 * first-charge state are raw ints, left at 0 when their keys are missing, while absent strings and
 * the tag list stay null.
 */
package com.obmenex.live.basebean.chat;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes the tag list, so it succeeds only if the list
 * and every LabelModel in it are serializable.
 */
public class ChatUserModel implements Serializable {
    @SerializedName("blackStatus")
    private int blackStatusChatUser;
    @SerializedName("face")
    private String faceChatUser;
    @SerializedName("followStatus")
    private int followStatusChatUser;
    @SerializedName("gender")
    private int genderChatUser;
    @SerializedName("imId")
    private String imIdChatUser;
    @SerializedName("nickName")
    private String nickNameChatUser;
    @SerializedName("source")
    private String sourceChatUser;

    @SerializedName("tags")
    private List<LabelModel> tagsChatUser;
    @SerializedName("userFirstChargeStatus")
    private int userFirstChargeStatusChatUser;
    /**
     * Kept as a String, so ids are matched by their text rather than by numeric value.
     */
    @SerializedName("userId")
    private String userIdChatUser;

    public int getBlackStatusChatUser() {
        return blackStatusChatUser;
    }

    public String getFaceChatUser() {
        return faceChatUser;
    }

    public int getFollowStatusChatUser() {
        return followStatusChatUser;
    }

    public int getGenderChatUser() {
        return genderChatUser;
    }

    public String getImIdChatUser() {
        return imIdChatUser;
    }

    public String getNickNameChatUser() {
        return nickNameChatUser;
    }

    public String getSourceChatUser() {
        return sourceChatUser;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's tags too.
     */
    public List<LabelModel> getTagsChatUser() {
        return tagsChatUser;
    }

    public int getUserFirstChargeStatusChatUser() {
        return userFirstChargeStatusChatUser;
    }

    public String getUserIdChatUser() {
        return userIdChatUser;
    }

    public void setBlackStatusChatUser(int blackStatusChatUser) {
        this.blackStatusChatUser = blackStatusChatUser;
    }

    public void setFaceChatUser(String faceChatUser) {
        this.faceChatUser = faceChatUser;
    }

    public void setFollowStatusChatUser(int followStatusChatUser) {
        this.followStatusChatUser = followStatusChatUser;
    }

    public void setGenderChatUser(int genderChatUser) {
        this.genderChatUser = genderChatUser;
    }

    public void setImIdChatUser(String imIdChatUser) {
        this.imIdChatUser = imIdChatUser;
    }

    public void setNickNameChatUser(String nickNameChatUser) {
        this.nickNameChatUser = nickNameChatUser;
    }

    public void setSourceChatUser(String sourceChatUser) {
        this.sourceChatUser = sourceChatUser;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setTagsChatUser(List<LabelModel> tagsChatUser) {
        this.tagsChatUser = tagsChatUser;
    }

    public void setUserFirstChargeStatusChatUser(int userFirstChargeStatusChatUser) {
        this.userFirstChargeStatusChatUser = userFirstChargeStatusChatUser;
    }

    public void setUserIdChatUser(String userIdChatUser) {
        this.userIdChatUser = userIdChatUser;
    }
}
