package com.velronor.calories.model;

import android.graphics.Bitmap;

/**
 * What is read from a local video before it is uploaded: its first frame and its duration in
 * milliseconds (as the media retriever reports it, a decimal string).
 */
public class VideoModel {

    private Bitmap firstImg;

    private String videoTime;

    public Bitmap getFirstImg() {
        return firstImg;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setFirstImg(Bitmap firstImg) {
        this.firstImg = firstImg;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
