/*
 * Carries a user found by search, with profile text, ids and a tag list held as plain fields that
 * getters return and setters replace. All values, including age, are kept as strings apart from
 * the LabelModel tag list, and no method validates or converts them.
 */
package com.obmenex.live.basebean.chat;

import com.obmenex.live.basebean.LabelModel;

import java.util.List;

public class SearchUserData {

    /**
     * Age is text, so a caller needing a number must parse it and handle a null or non-numeric
     * value itself.
     */
    private String age;
    private String face;
    private String imId;
    private String nickName;
    private String providerId;
    private String regSource;
    private String regionFlag;
    private String selfIntroduction;
    private List<LabelModel> tagList;
    private String videoFace;

    public String getAge() {
        return age;
    }

    public String getFace() {
        return face;
    }

    public String getImId() {
        return imId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getRegSource() {
        return regSource;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    /**
     * Returns the held list directly, so changes through the result alter this object's tags.
     */
    public List<LabelModel> getTagList() {
        return tagList;
    }

    public String getVideoFace() {
        return videoFace;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    /**
     * Stores the given list by reference; later changes to that list by the caller show through
     * getTagList.
     */
    public void setTagList(List<LabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setVideoFace(String videoFace) {
        this.videoFace = videoFace;
    }


}
