/*
 * Represents a user record bound by Gson, each field mapped to the JSON key named in its
 * @SerializedName. Getters and setters pass values straight through. Strings stay null and ints
 * stay 0 when their key is absent, so a missing status cannot be told apart from a zero one.
 * setInfo is a second way to change only the user id.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class UserModel {

    @SerializedName("face")
    private String faceUser;
    /**
     * An int code that this class stores exactly as parsed, with no interpretation or range check.
     */
    @SerializedName("infoCompleteStatus")
    private int infoCompleteStatusUser;
    @SerializedName("language")
    private String languageUser;
    @SerializedName("nickName")
    private String nickNameUser;
    @SerializedName("regionFlag")
    private String regionFlagUser;
    @SerializedName("region")
    private String regionUser;
    /**
     * imId and userId are separate keys held in separate fields, and neither setter changes the
     * other.
     */
    @SerializedName("imId")
    private String imIdUser;
    @SerializedName("userId")
    private String userIdUser;
    /**
     * Stored as a plain int with no range check, so any integer in the JSON is accepted.
     */
    @SerializedName("sex")
    private int sexUser;
    @SerializedName("translateStatus")
    private int translateStatusUser;
    /**
     * Like the other status ints, this reads as 0 both when the JSON sends 0 and when the key is
     * missing.
     */
    @SerializedName("userFirstChargeStatus")
    private int userFirstChargeStatusUser;
    @SerializedName("vipStatus")
    private int vipStatusUser;

    public String getFaceUser() {
        return faceUser;
    }

    public void setFaceUser(String faceUser) {
        this.faceUser = faceUser;
    }

    public int getInfoCompleteStatusUser() {
        return infoCompleteStatusUser;
    }

    public void setInfoCompleteStatusUser(int infoCompleteStatusUser) {
        this.infoCompleteStatusUser = infoCompleteStatusUser;
    }

    public String getLanguageUser() {
        return languageUser;
    }

    public void setLanguageUser(String languageUser) {
        this.languageUser = languageUser;
    }

    public String getNickNameUser() {
        return nickNameUser;
    }

    public void setNickNameUser(String nickNameUser) {
        this.nickNameUser = nickNameUser;
    }

    public String getRegionFlagUser() {
        return regionFlagUser;
    }

    public void setRegionFlagUser(String regionFlagUser) {
        this.regionFlagUser = regionFlagUser;
    }

    public String getRegionUser() {
        return regionUser;
    }

    public void setRegionUser(String regionUser) {
        this.regionUser = regionUser;
    }

    public String getImIdUser() {
        return imIdUser;
    }

    public void setImIdUser(String imIdUser) {
        this.imIdUser = imIdUser;
    }

    public String getUserIdUser() {
        return userIdUser;
    }

    public void setUserIdUser(String userIdUser) {
        this.userIdUser = userIdUser;
    }

    public int getSexUser() {
        return sexUser;
    }

    public void setSexUser(int sexUser) {
        this.sexUser = sexUser;
    }

    public int getTranslateStatusUser() {
        return translateStatusUser;
    }

    public void setTranslateStatusUser(int translateStatusUser) {
        this.translateStatusUser = translateStatusUser;
    }

    public int getUserFirstChargeStatusUser() {
        return userFirstChargeStatusUser;
    }

    public void setUserFirstChargeStatusUser(int userFirstChargeStatusUser) {
        this.userFirstChargeStatusUser = userFirstChargeStatusUser;
    }

    public int getVipStatusUser() {
        return vipStatusUser;
    }

    public void setVipStatusUser(int vipStatusUser) {
        this.vipStatusUser = vipStatusUser;
    }

    /**
     * Writes the same field as setUserIdUser and leaves every other field unchanged. For example,
     * after setInfo("42"), getUserIdUser() returns "42" while the nickname and status values keep
     * their earlier contents.
     */
    public void setInfo(String userIdUser){
        this.userIdUser = userIdUser;
    }

}
