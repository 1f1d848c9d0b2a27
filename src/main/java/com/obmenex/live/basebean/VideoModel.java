/*
 * Holds two strings that Gson maps from the JSON keys videoFace and videoFaceCover. Either stays
 * null when its key is absent, and the accessors neither check nor convert them.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class VideoModel {

    @SerializedName("videoFaceCover")
    private String videoFaceCoverVideo;

    @SerializedName("videoFace")
    private String videoFaceVideo;

    public String getVideoFaceCoverVideo() {
        return videoFaceCoverVideo;
    }

    public String getVideoFaceVideo() {
        return videoFaceVideo;
    }

    public void setVideoFaceCoverVideo(String videoFaceCover) {
        this.videoFaceCoverVideo = videoFaceCover;
    }

    public void setVideoFaceVideo(String videoFace) {
        this.videoFaceVideo = videoFace;
    }
}
