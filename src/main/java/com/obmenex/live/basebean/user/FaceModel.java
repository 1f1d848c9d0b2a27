/*
 * Receives a face entry from JSON through Gson, mapping the keys poster, type and url onto renamed
 * fields and exposing each through a getter and setter.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class FaceModel {
    @SerializedName("poster")
    private String posterFace;
    /**
     * If type is absent from the JSON, the field stays at the int default 0, which cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("type")
    private int typeFace;
    @SerializedName("url")
    private String urlFace;

    public String getPosterFace() {
        return posterFace;
    }

    public int getTypeFace() {
        return typeFace;
    }

    public String getUrlFace() {
        return urlFace;
    }

    public void setPosterFace(String posterFace) {
        this.posterFace = posterFace;
    }

    public void setTypeFace(int typeFace) {
        this.typeFace = typeFace;
    }

    public void setUrlFace(String urlFace) {
        this.urlFace = urlFace;
    }
}
