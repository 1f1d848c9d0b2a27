/*
 * Describes one album entry as parsed by Gson, with each field bound to a JSON key that drops the
 * "ProviderAlbum" suffix. ProviderChatModel keeps a list of these under its "album" key. Because
 * this class is Serializable, those entries can be written out along with a serialized
 * ProviderChatModel. The accessors only read and write their own field, without any checks.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProviderAlbumModel implements Serializable {

    /**
     * bizId and bizType are stored as received. Nothing here links the id to the type or checks
     * either one.
     */
    @SerializedName("bizId")
    private String bizIdProviderAlbum;
    @SerializedName("bizType")
    private int bizTypeProviderAlbum;
    /**
     * duration, height, size and width are ints. If the JSON holds a fraction such as 1.5, or a
     * value above 2147483647, Gson fails the whole parse instead of rounding or truncating.
     */
    @SerializedName("duration")
    private int durationProviderAlbum;
    @SerializedName("ext")
    private String extProviderAlbum;
    @SerializedName("height")
    private int heightProviderAlbum;

    @SerializedName("id")
    private String idProviderAlbum;
    @SerializedName("size")
    private int sizeProviderAlbum;
    /**
     * sortCode is only stored and this class never sorts anything. The list inside
     * ProviderChatModel keeps the order of the JSON array, so any ordering by this code has to be
     * applied by the code that reads the list.
     */
    @SerializedName("sortCode")
    private int sortCodeProviderAlbum;
    /**
     * thumbnailUrl, url and videoCoverPicture are plain strings that are not checked as addresses.
     * Each is null when its key is missing, so code that loads images from them has to handle
     * null.
     */
    @SerializedName("thumbnailUrl")
    private String thumbnailUrlProviderAlbum;
    @SerializedName("type")
    private int typeProviderAlbum;
    @SerializedName("url")
    private String urlProviderAlbum;
    @SerializedName("videoCoverPicture")
    private String videoCoverPictureProviderAlbum;

    /**
     * width and height both default to 0 when missing. An int ratio such as height / width with
     * width 0 throws ArithmeticException, while the float version gives Infinity or NaN.
     */
    @SerializedName("width")
    private int widthProviderAlbum;

    public String getBizIdProviderAlbum() {
        return bizIdProviderAlbum;
    }

    public void setBizIdProviderAlbum(String bizIdProviderAlbum) {
        this.bizIdProviderAlbum = bizIdProviderAlbum;
    }

    public int getBizTypeProviderAlbum() {
        return bizTypeProviderAlbum;
    }

    public void setBizTypeProviderAlbum(int bizTypeProviderAlbum) {
        this.bizTypeProviderAlbum = bizTypeProviderAlbum;
    }

    public int getDurationProviderAlbum() {
        return durationProviderAlbum;
    }

    public void setDurationProviderAlbum(int durationProviderAlbum) {
        this.durationProviderAlbum = durationProviderAlbum;
    }

    public String getExtProviderAlbum() {
        return extProviderAlbum;
    }

    public void setExtProviderAlbum(String extProviderAlbum) {
        this.extProviderAlbum = extProviderAlbum;
    }

    public int getHeightProviderAlbum() {
        return heightProviderAlbum;
    }

    public void setHeightProviderAlbum(int heightProviderAlbum) {
        this.heightProviderAlbum = heightProviderAlbum;
    }

    public String getIdProviderAlbum() {
        return idProviderAlbum;
    }

    public void setIdProviderAlbum(String idProviderAlbum) {
        this.idProviderAlbum = idProviderAlbum;
    }

    public int getSizeProviderAlbum() {
        return sizeProviderAlbum;
    }

    public void setSizeProviderAlbum(int sizeProviderAlbum) {
        this.sizeProviderAlbum = sizeProviderAlbum;
    }

    public int getSortCodeProviderAlbum() {
        return sortCodeProviderAlbum;
    }

    public void setSortCodeProviderAlbum(int sortCodeProviderAlbum) {
        this.sortCodeProviderAlbum = sortCodeProviderAlbum;
    }

    public String getThumbnailUrlProviderAlbum() {
        return thumbnailUrlProviderAlbum;
    }

    public void setThumbnailUrlProviderAlbum(String thumbnailUrlProviderAlbum) {
        this.thumbnailUrlProviderAlbum = thumbnailUrlProviderAlbum;
    }

    public int getTypeProviderAlbum() {
        return typeProviderAlbum;
    }

    public void setTypeProviderAlbum(int typeProviderAlbum) {
        this.typeProviderAlbum = typeProviderAlbum;
    }

    public String getUrlProviderAlbum() {
        return urlProviderAlbum;
    }

    public void setUrlProviderAlbum(String urlProviderAlbum) {
        this.urlProviderAlbum = urlProviderAlbum;
    }

    public String getVideoCoverPictureProviderAlbum() {
        return videoCoverPictureProviderAlbum;
    }

    public void setVideoCoverPictureProviderAlbum(String videoCoverPictureProviderAlbum) {
        this.videoCoverPictureProviderAlbum = videoCoverPictureProviderAlbum;
    }

    public int getWidthProviderAlbum() {
        return widthProviderAlbum;
    }

    public void setWidthProviderAlbum(int widthProviderAlbum) {
        this.widthProviderAlbum = widthProviderAlbum;
    }
}
