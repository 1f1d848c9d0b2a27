/*
 * Holds one recommended user's provider id, which Gson maps from the JSON key providerId and
 * leaves null when that key is absent.
 */
package com.obmenex.live.basebean.chat;

import com.google.gson.annotations.SerializedName;

public class RecommendUserModel {
    @SerializedName("providerId")
    private String providerIdRecommendUser;

    public String getProviderIdRecommendUser() {
        return providerIdRecommendUser;
    }

    public void setProviderIdRecommendUser(String providerIdRecommendUser) {
        this.providerIdRecommendUser = providerIdRecommendUser;
    }
}
