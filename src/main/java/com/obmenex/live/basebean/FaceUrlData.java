package com.obmenex.live.basebean;

/**
 * One host face picture of the face list, shown in turn while a match is searched for.
 */
public class FaceUrlData {

    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
