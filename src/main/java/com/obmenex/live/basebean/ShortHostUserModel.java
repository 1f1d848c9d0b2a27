/*
 * Carries one user's profile values as Gson reads them from JSON, with face, gender, imId,
 * nickName, regionFlag, source, tags and userId mapped onto renamed fields. ShortVideoModel nests
 * an instance under its providerInfo key, so that JSON object is parsed with this shape. Access is
 * through plain getters and setters with no validation.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortHostUserModel {

    @SerializedName("face")
    private String faceShortHostUser;

    /**
     * Stored as a raw int. A missing gender key leaves 0, which cannot be told apart from a sent
     * 0.
     */
    @SerializedName("gender")
    private int genderShortHostUser;

    @SerializedName("imId")
    private String imIdShortHostUser;

    @SerializedName("nickName")
    private String nickNameShortHostUser;

    @SerializedName("regionFlag")
    private String regionFlagShortHostUser;

    @SerializedName("source")
    private String sourceShortHostUser;

    /**
     * Gson builds this list element by element as LabelModel objects from a JSON array, and it
     * stays null if the key is absent. The getter hands out this same list, so changes made
     * through it alter this model.
     */
    @SerializedName("tags")
    private List<LabelModel> tagsShortHostUser;

    @SerializedName("userId")
    private String userIdShortHostUser;

    public String getFaceShortHostUser() {
        return faceShortHostUser;
    }

    public int getGenderShortHostUser() {
        return genderShortHostUser;
    }

    public String getImIdShortHostUser() {
        return imIdShortHostUser;
    }

    public String getNickNameShortHostUser() {
        return nickNameShortHostUser;
    }

    public String getRegionFlagShortHostUser() {
        return regionFlagShortHostUser;
    }

    public String getSourceShortHostUser() {
        return sourceShortHostUser;
    }

    public List<LabelModel> getTagsShortHostUser() {
        return tagsShortHostUser;
    }

    public String getUserIdShortHostUser() {
        return userIdShortHostUser;
    }

    public void setFaceShortHostUser(String face) {
        this.faceShortHostUser = face;
    }

    public void setGenderShortHostUser(int gender) {
        this.genderShortHostUser = gender;
    }

    public void setImIdShortHostUser(String imId) {
        this.imIdShortHostUser = imId;
    }

    public void setNickNameShortHostUser(String nickName) {
        this.nickNameShortHostUser = nickName;
    }

    public void setRegionFlagShortHostUser(String regionFlag) {
        this.regionFlagShortHostUser = regionFlag;
    }

    public void setSourceShortHostUser(String source) {
        this.sourceShortHostUser = source;
    }

    public void setTagsShortHostUser(List<LabelModel> tags) {
        this.tagsShortHostUser = tags;
    }

    public void setUserIdShortHostUser(String userId) {
        this.userIdShortHostUser = userId;
    }
}
