/*
 * Holds one entry that Gson parses, and can pass through Java serialization. @SerializedName ties
 * each plain JSON key, such as "face" or "userId", to a field whose name ends in RtmMarketCall.
 * The getters and setters read and assign those fields with no checks or conversion. A string or
 * list key that is absent stays null, and an absent "gender" stays 0.
 */
package com.obmenex.live.basebean.rt;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also needs every LabelModel held in the tags list to be serializable at
 * runtime.
 */
public class RtmMarketCallModel implements Serializable{

    @SerializedName("face")
    private String faceRtmMarketCall;
    @SerializedName("faceVideo")
    private String faceVideoRtmMarketCall;
    /**
     * Because this is a primitive int, a document without "gender" leaves 0 rather than null.
     */
    @SerializedName("gender")
    private int genderRtmMarketCall;
    @SerializedName("id")
    private String idRtmMarketCall;
    @SerializedName("nickName")
    private String nickNameRtmMarketCall;
    private String source = "self";
    /**
     * When "tags" is missing this stays null, not an empty list, so code that iterates it must
     * check first.
     */
    @SerializedName("tags")
    private List<LabelModel> tagsRtmMarketCall;
    @SerializedName("type")
    private String typeRtmMarketCall;
    @SerializedName("userId")
    private String userIdRtmMarketCall;
    @SerializedName("userImId")
    private String userImIdRtmMarketCall;

    public String getFaceRtmMarketCall() {
        return this.faceRtmMarketCall;
    }

    public String getFaceVideoRtmMarketCall() {
        return this.faceVideoRtmMarketCall;
    }

    public int getGenderRtmMarketCall() {
        return this.genderRtmMarketCall;
    }

    public String getIdRtmMarketCall() {
        return this.idRtmMarketCall;
    }

    public String getNickNameRtmMarketCall() {
        return this.nickNameRtmMarketCall;
    }

    public String getSource() {
        return this.source;
    }

    public List<LabelModel> getTagsRtmMarketCall() {
        return this.tagsRtmMarketCall;
    }

    public String getTypeRtmMarketCall() {
        return this.typeRtmMarketCall;
    }

    public String getUserIdRtmMarketCall() {
        return this.userIdRtmMarketCall;
    }

    public String getUserImIdRtmMarketCall() {
        return this.userImIdRtmMarketCall;
    }

    public void setFaceRtmMarketCall(String faceRtmMarketCall) {
        this.faceRtmMarketCall = faceRtmMarketCall;
    }

    public void setFaceVideoRtmMarketCall(String faceVideoRtmMarketCall) {
        this.faceVideoRtmMarketCall = faceVideoRtmMarketCall;
    }

    public void setGenderRtmMarketCall(int genderRtmMarketCall) {
        this.genderRtmMarketCall = genderRtmMarketCall;
    }

    public void setIdRtmMarketCall(String idRtmMarketCall) {
        this.idRtmMarketCall = idRtmMarketCall;
    }

    public void setNickNameRtmMarketCall(String nickNameRtmMarketCall) {
        this.nickNameRtmMarketCall = nickNameRtmMarketCall;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through getTagsRtmMarketCall.
     */
    public void setTagsRtmMarketCall(List<LabelModel> tagsRtmMarketCall) {
        this.tagsRtmMarketCall = tagsRtmMarketCall;
    }

    public void setTypeRtmMarketCall(String typeRtmMarketCall) {
        this.typeRtmMarketCall = typeRtmMarketCall;
    }

    public void setUserIdRtmMarketCall(String userIdRtmMarketCall) {
        this.userIdRtmMarketCall = userIdRtmMarketCall;
    }

    public void setUserImIdRtmMarketCall(String userImIdRtmMarketCall) {
        this.userImIdRtmMarketCall = userImIdRtmMarketCall;
    }
}
