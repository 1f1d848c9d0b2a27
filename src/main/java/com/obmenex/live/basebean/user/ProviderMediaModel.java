/*
 * Holds one media item in the album list carried by ProviderModel, as parsed by Gson with keys
 * that drop the "ProviderMedia" suffix. Besides the media and thumbnail addresses, it carries
 * selection and playback fields that setters can overwrite after parsing, so one instance can
 * track its own UI state. It is Serializable, so it is written out together with a serialized
 * ProviderModel.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProviderMediaModel implements Serializable {


    /**
     * The JSON key is "isSelect", but the accessors are isSelectProviderMedia and
     * setSelectProviderMedia. When the key is missing the flag starts as false.
     */
    @SerializedName("isSelect")
    private  boolean isSelectProviderMedia;
    /**
     * playProgress and playState default to 0. Nothing here limits the progress to a range or ties
     * it to the state, so callers have to keep the two consistent.
     */
    @SerializedName("playProgress")
    private  int playProgressProviderMedia;
    @SerializedName("playState")
    private  int  playStateProviderMedia;
    @SerializedName("thumbnailUrl")
    private  String  thumbnailUrlProviderMedia;
    @SerializedName("type")
    private  int typeProviderMedia;
    @SerializedName("url")
    private String urlProviderMedia;
    /**
     * videoFaceCover is a separate key from thumbnailUrl, and either may be null when missing.
     */
    @SerializedName("videoFaceCover")
    private String videoFaceCoverProviderMedia;


    public int getPlayProgressProviderMedia() {
        return playProgressProviderMedia;
    }

    public void setPlayProgressProviderMedia(int playProgressProviderMedia) {
        this.playProgressProviderMedia = playProgressProviderMedia;
    }

    public int getPlayStateProviderMedia() {
        return playStateProviderMedia;
    }

    public void setPlayStateProviderMedia(int playStateProviderMedia) {
        this.playStateProviderMedia = playStateProviderMedia;
    }

    public String getThumbnailUrlProviderMedia() {
        return thumbnailUrlProviderMedia;
    }

    public void setThumbnailUrlProviderMedia(String thumbnailUrlProviderMedia) {
        this.thumbnailUrlProviderMedia = thumbnailUrlProviderMedia;
    }

    public int getTypeProviderMedia() {
        return typeProviderMedia;
    }

    public void setTypeProviderMedia(int typeProviderMedia) {
        this.typeProviderMedia = typeProviderMedia;
    }

    public String getUrlProviderMedia() {
        return urlProviderMedia;
    }

    public void setUrlProviderMedia(String urlProviderMedia) {
        this.urlProviderMedia = urlProviderMedia;
    }

    public String getVideoFaceCoverProviderMedia() {
        return videoFaceCoverProviderMedia;
    }

    public void setVideoFaceCoverProviderMedia(String videoFaceCoverProviderMedia) {
        this.videoFaceCoverProviderMedia = videoFaceCoverProviderMedia;
    }

    /**
     * This method has the same name as the field. Java keeps fields and methods apart, so the two
     * do not clash.
     */
    public boolean isSelectProviderMedia() {
        return isSelectProviderMedia;
    }

    public void setSelectProviderMedia(boolean selectProviderMedia) {
        isSelectProviderMedia = selectProviderMedia;
    }
}
