/*
 * Carries one user's entry as Gson maps it from JSON: nine fields whose @SerializedName keys
 * differ from the Java field names, each with a plain getter and setter. Gson matches incoming
 * keys such as "nickName" to the renamed fields and writes them back out under the same keys, and
 * the class is also Java-serializable.
 */
package com.obmenex.live.basebean.rt;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RtcUserModel implements Serializable {
    
    /**
     * JSON key "rtcUid" fills rtcUidRtcUser; renaming the Java field leaves the JSON unchanged,
     * but editing the annotation string changes which key is read and written.
     */
    @SerializedName("rtcUid")
    private int    rtcUidRtcUser;
    @SerializedName("face")
    private String faceRtcUser;
    @SerializedName("imId")
    private String imIdRtcUser;
    @SerializedName("rtcToken")
    private String rtcTokenRtcUser;
    @SerializedName("userId")
    private String userIdRtcUser;
    @SerializedName("gender")
    private int    genderRtcUser;
    @SerializedName("nickName")
    private String nickNameRtcUser;
    @SerializedName("source")
    private String sourceRtcUser;
    /**
     * Gson builds this list from a JSON array of LabelModel objects; if the key is absent the
     * field stays null rather than empty, so callers must check before iterating.
     */
    @SerializedName("tags")
    private List<LabelModel> tagsRtcUser;
    
    public int getRtcUidRtcUser() {
        return rtcUidRtcUser;
    }
    
    public void setRtcUidRtcUser(int rtcUidRtcUser) {
        this.rtcUidRtcUser = rtcUidRtcUser;
    }
    
    public String getFaceRtcUser() {
        return faceRtcUser;
    }
    
    public void setFaceRtcUser(String faceRtcUser) {
        this.faceRtcUser = faceRtcUser;
    }
    
    public String getImIdRtcUser() {
        return imIdRtcUser;
    }
    
    public void setImIdRtcUser(String imIdRtcUser) {
        this.imIdRtcUser = imIdRtcUser;
    }
    
    public String getRtcTokenRtcUser() {
        return rtcTokenRtcUser;
    }
    
    public void setRtcTokenRtcUser(String rtcTokenRtcUser) {
        this.rtcTokenRtcUser = rtcTokenRtcUser;
    }
    
    public String getUserIdRtcUser() {
        return userIdRtcUser;
    }
    
    public void setUserIdRtcUser(String userIdRtcUser) {
        this.userIdRtcUser = userIdRtcUser;
    }
    
    public int getGenderRtcUser() {
        return genderRtcUser;
    }
    
    public void setGenderRtcUser(int genderRtcUser) {
        this.genderRtcUser = genderRtcUser;
    }
    
    public String getNickNameRtcUser() {
        return nickNameRtcUser;
    }
    
    public void setNickNameRtcUser(String nickNameRtcUser) {
        this.nickNameRtcUser = nickNameRtcUser;
    }
    
    public String getSourceRtcUser() {
        return sourceRtcUser;
    }
    
    public void setSourceRtcUser(String sourceRtcUser) {
        this.sourceRtcUser = sourceRtcUser;
    }
    
    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<LabelModel> getTagsRtcUser() {
        return tagsRtcUser;
    }
    
    public void setTagsRtcUser(List<LabelModel> tagsRtcUser) {
        this.tagsRtcUser = tagsRtcUser;
    }
    
    
}
