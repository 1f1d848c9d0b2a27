/*
 * Maps one user entry from JSON through Gson, binding each field to its JSON key by
 * @SerializedName, and exposes it through one plain getter and setter per field. Implementing
 * Serializable lets a whole instance go through Java serialization, which also walks the list,
 * LabelModel and Object values it holds.
 */
package com.obmenex.live.basebean.list;

import com.obmenex.live.basebean.LabelModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/***
 * 附近模型
 */
public class DiscoverModel implements Serializable {
    /****** 主播信息 ******/
    @SerializedName("album")
    private List<String> albumDiscover;//主播图库
    /**
     * Gson leaves an int at 0 when its key is absent, so a missing curPosition, followStatus or
     * online reads the same as an explicit 0.
     */
    @SerializedName("curPosition")
    private int curPositionDiscover;//主播相册 下标
    @SerializedName("face")
    private String faceDiscover;//头像
    @SerializedName("followStatus")
    private int followStatusDiscover;//是否关注
    @SerializedName("imId")
    private String imIdDiscover;//im号
    @SerializedName("nickName")
    private String nickNameDiscover;//昵称
    @SerializedName("online")
    private int onlineDiscover;//是否在线
    @SerializedName("regSource")
    private String regSourceDiscover;//国家勋章
    @SerializedName("tagList")
    private List<LabelModel> tagListDiscover;//主播标签
    /**
     * Kept as text. Gson stores a JSON number here as its string form, so callers parse it before
     * doing arithmetic.
     */
    @SerializedName("talkPrice")
    private String talkPriceDiscover;//主播私聊价格
    @SerializedName("talkStatus")
    private String talkStatusDiscover;//视频私聊TAG
    @SerializedName("userId")
    private String userIdDiscover;//用户id
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a String, a Double for any
     * number, a Boolean, a List or a Map. Readers check the runtime type before casting.
     */
    @SerializedName("videoFaceCover")
    private Object videoFaceCoverDiscover;//视频头像封面
    @SerializedName("videoFace")
    private String videoFaceDiscover;//视频头像

    /**
     * Returns the stored list itself, not a copy, so edits a caller makes to it change this object
     * too. It is null when the JSON had no album key.
     */
    public List<String> getAlbumDiscover() {
        return albumDiscover;
    }

    public int getCurPositionDiscover() {
        return curPositionDiscover;
    }

    public String getFaceDiscover() {
        return faceDiscover;
    }

    public int getFollowStatusDiscover() {
        return followStatusDiscover;
    }

    public String getImIdDiscover() {
        return imIdDiscover;
    }

    public String getNickNameDiscover() {
        return nickNameDiscover;
    }

    public int getOnlineDiscover() {
        return onlineDiscover;
    }

    public String getRegSourceDiscover() {
        return regSourceDiscover;
    }

    public List<LabelModel> getTagListDiscover() {
        return tagListDiscover;
    }

    public String getTalkPriceDiscover() {
        return talkPriceDiscover;
    }

    public String getTalkStatusDiscover() {
        return talkStatusDiscover;
    }

    public String getUserIdDiscover() {
        return userIdDiscover;
    }

    public Object getVideoFaceCoverDiscover() {
        return videoFaceCoverDiscover;
    }

    public String getVideoFaceDiscover() {
        return videoFaceDiscover;
    }

    public void setAlbumDiscover(List<String> albumDiscover) {
        this.albumDiscover = albumDiscover;
    }

    /**
     * Takes any int without checking it against the album size, so a caller that indexes the album
     * with it must keep it in range first.
     */
    public void setCurPositionDiscover(int curPositionDiscover) {
        this.curPositionDiscover = curPositionDiscover;
    }

    public void setFaceDiscover(String faceDiscover) {
        this.faceDiscover = faceDiscover;
    }

    public void setFollowStatusDiscover(int followStatusDiscover) {
        this.followStatusDiscover = followStatusDiscover;
    }

    public void setImIdDiscover(String imIdDiscover) {
        this.imIdDiscover = imIdDiscover;
    }

    public void setNickNameDiscover(String nickNameDiscover) {
        this.nickNameDiscover = nickNameDiscover;
    }

    public void setOnlineDiscover(int onlineDiscover) {
        this.onlineDiscover = onlineDiscover;
    }

    public void setRegSourceDiscover(String regSourceDiscover) {
        this.regSourceDiscover = regSourceDiscover;
    }

    public void setTagListDiscover(List<LabelModel> tagListDiscover) {
        this.tagListDiscover = tagListDiscover;
    }

    public void setTalkPriceDiscover(String talkPriceDiscover) {
        this.talkPriceDiscover = talkPriceDiscover;
    }

    public void setTalkStatusDiscover(String talkStatusDiscover) {
        this.talkStatusDiscover = talkStatusDiscover;
    }

    public void setUserIdDiscover(String userIdDiscover) {
        this.userIdDiscover = userIdDiscover;
    }

    public void setVideoFaceCoverDiscover(Object videoFaceCoverDiscover) {
        this.videoFaceCoverDiscover = videoFaceCoverDiscover;
    }

    public void setVideoFaceDiscover(String videoFaceDiscover) {
        this.videoFaceDiscover = videoFaceDiscover;
    }
}
