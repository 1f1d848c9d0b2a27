/*
 * Maps one entry of a user list from JSON through Gson, binding each field to its JSON key by
 * @SerializedName, and also serves as a row for a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library. That adapter calls getItemType, which returns the public
 * type field, to choose a layout. The rest is one plain getter and setter per field. Implementing
 * Serializable lets an instance go through Java serialization, which also walks the FaceModel,
 * LabelModel and AdsModel values it holds.
 */
package com.obmenex.live.basebean.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.ads.AdsModel;
import com.obmenex.live.basebean.user.FaceModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotModel implements MultiItemEntity, Serializable {
    /**
     * These are the two row types this class names. type starts at LABEL_NORMAL and nothing here
     * changes it to LABEL_ADS, so that switch has to come through setType or a JSON key.
     */
    public static final int LABEL_NORMAL = 1;
    public static final int LABEL_ADS = 2;

    @SerializedName("age")
    private String age;//女神年龄
    @SerializedName("face")
    private String faceHot;//头像
    @SerializedName("faceList")
    private List<FaceModel> faceListHot;
    /**
     * Gson leaves an int at 0 when its key is absent, so a missing followStatus or online reads
     * the same as an explicit 0.
     */
    @SerializedName("followStatus")
    private int followStatusHot;//是否关注
    @SerializedName("imId")
    private String imIdHot;//用户IM号
    @SerializedName("nickName")
    private String nickNameHot;//昵称
    @SerializedName("online")
    private int onlineHot;//是否在线
    @SerializedName("poster")
    private String posterHot;//富媒体海报
    @SerializedName("regSource")
    private String regSourceHot;//用户hot勋章
    @SerializedName("tagList")
    private List<LabelModel> tagListHot;//用户关联标签
    @SerializedName("talkPrice")
    private String talkPriceHot;//主播私聊价格
    @SerializedName("talkStatus")
    private String talkStatusHot;//视频私聊标签
    @SerializedName("userId")
    private String userIdHot;//用户HiD
    @SerializedName("videoFaceCover")
    private String videoFaceCoverHot;
    @SerializedName("videoFace")
    private String videoFaceHot;//视频头像

    public String getAge() {
        return age;
    }

    public String getFaceHot() {
        return faceHot;
    }

    public List<FaceModel> getFaceListHot() {
        return faceListHot;
    }

    public int getFollowStatusHot() {
        return followStatusHot;
    }

    public String getImIdHot() {
        return imIdHot;
    }

    @Override
    public int getItemType() {
        return this.type;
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

    public List<LabelModel> getTagListHot() {
        return tagListHot;
    }

    public String getTalkPriceHot() {
        return talkPriceHot;
    }

    public String getTalkStatusHot() {
        return talkStatusHot;
    }

    public int getType() {
        return type;
    }

    /**
     * Null unless the JSON carried a userAds object or setUserAdsHot was called. A type of
     * LABEL_ADS alone does not mean it is set.
     */
    public AdsModel getUserAdsHot() {
        return userAdsHot;
    }

    public String getUserIdHot() {
        return userIdHot;
    }

    public String getVideoFaceCoverHot() {
        return videoFaceCoverHot;
    }

    public String getVideoFaceHot() {
        return videoFaceHot;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setFaceHot(String faceHot) {
        this.faceHot = faceHot;
    }

    public void setFaceListHot(List<FaceModel> faceListHot) {
        this.faceListHot = faceListHot;
    }

    public void setFollowStatusHot(int followStatusHot) {
        this.followStatusHot = followStatusHot;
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

    public void setTagListHot(List<LabelModel> tagListHot) {
        this.tagListHot = tagListHot;
    }

    public void setTalkPriceHot(String talkPriceHot) {
        this.talkPriceHot = talkPriceHot;
    }

    public void setTalkStatusHot(String talkStatusHot) {
        this.talkStatusHot = talkStatusHot;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAdsHot(AdsModel userAdsHot) {
        this.userAdsHot = userAdsHot;
    }

    public void setUserIdHot(String userIdHot) {
        this.userIdHot = userIdHot;
    }

    public void setVideoFaceCoverHot(String videoFaceCoverHot) {
        this.videoFaceCoverHot = videoFaceCoverHot;
    }

    public void setVideoFaceHot(String videoFaceHot) {
        this.videoFaceHot = videoFaceHot;
    }

    public int type = LABEL_NORMAL;//普通主播-普通广告
    @SerializedName("userAds")
    private AdsModel userAdsHot;//用户-广告模块
}
