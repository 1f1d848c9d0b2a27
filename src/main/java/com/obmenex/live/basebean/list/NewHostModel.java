/*
 * Maps one user entry from JSON through Gson, holding text fields plus one int and one label list.
 * Each plain getter and setter stores and returns references as given. The class does not
 * implement Serializable, so unlike HotModel it cannot pass through Java serialization as it
 * stands.
 */
package com.obmenex.live.basebean.list;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewHostModel {
    @SerializedName("age")
    private String ageHot;//女神年龄
    @SerializedName("face")
    private String faceHot;//头像
    @SerializedName("imId")
    private String imIdHot;//用户IM号
    @SerializedName("nickName")
    private String nickNameHot;//昵称
    /**
     * Gson leaves this at 0 when the online key is absent, which reads the same as an explicit 0.
     */
    @SerializedName("online")
    private int onlineHot;//是否在线
    @SerializedName("poster")
    private String posterHot;//富媒体海报
    @SerializedName("regSource")
    private String regSourceHot;//用户hot勋章
    private List<LabelModel> tagList;//用户关联标签
    /**
     * Stored as text. A JSON number arrives here as its string form, so any price arithmetic needs
     * parsing first.
     */
    @SerializedName("talkPrice")
    private String talkPriceHot;//主播私聊价格
    @SerializedName("talkStatus")
    private String talkStatusHot;//视频私聊标签
    @SerializedName("userId")
    private String userIdHot;//用户HiD

    public String getAgeHot() {
        return ageHot;
    }

    public String getFaceHot() {
        return faceHot;
    }

    public String getImIdHot() {
        return imIdHot;
    }

    public String getNickNameHot() {
        return nickNameHot;
    }

    public int getOnlineHot() {
        return onlineHot;
    }

    public String getPosterHot() {
        return posterHot;
    }

    public String getRegSourceHot() {
        return regSourceHot;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object. It is null when the
     * JSON had no tagList key.
     */
    public List<LabelModel> getTagList() {
        return tagList;
    }

    public String getTalkPriceHot() {
        return talkPriceHot;
    }

    public String getTalkStatusHot() {
        return talkStatusHot;
    }

    public String getUserIdHot() {
        return userIdHot;
    }

    public void setAgeHot(String ageHot) {
        this.ageHot = ageHot;
    }

    public void setFaceHot(String faceHot) {
        this.faceHot = faceHot;
    }

    public void setImIdHot(String imIdHot) {
        this.imIdHot = imIdHot;
    }

    public void setNickNameHot(String nickNameHot) {
        this.nickNameHot = nickNameHot;
    }

    public void setOnlineHot(int onlineHot) {
        this.onlineHot = onlineHot;
    }

    public void setPosterHot(String posterHot) {
        this.posterHot = posterHot;
    }

    public void setRegSourceHot(String regSourceHot) {
        this.regSourceHot = regSourceHot;
    }

    public void setTagList(List<LabelModel> tagList) {
        this.tagList = tagList;
    }

    public void setTalkPriceHot(String talkPriceHot) {
        this.talkPriceHot = talkPriceHot;
    }

    public void setTalkStatusHot(String talkStatusHot) {
        this.talkStatusHot = talkStatusHot;
    }

    public void setUserIdHot(String userIdHot) {
        this.userIdHot = userIdHot;
    }
}
