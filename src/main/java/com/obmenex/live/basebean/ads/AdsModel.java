package com.obmenex.live.basebean.ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An advertising block of a list ("userAds" of a hot-list row): its banner pictures.
 */
public class AdsModel implements Serializable {

    @SerializedName("ads")
    private List<Ads> ads;

    public List<Ads> getAds() {
        return ads;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    /**
     * One banner picture; a hide status other than 0 keeps it out of the banner.
     */
    public static class Ads implements Serializable {

        @SerializedName("hideStatus")
        private int hideStatusAds;

        @SerializedName("icon")
        private String iconAds;

        public int getHideStatusAds() {
            return hideStatusAds;
        }

        public String getIconAds() {
            return iconAds;
        }

        public void setHideStatusAds(int hideStatusAds) {
            this.hideStatusAds = hideStatusAds;
        }

        public void setIconAds(String iconAds) {
            this.iconAds = iconAds;
        }
    }
}
