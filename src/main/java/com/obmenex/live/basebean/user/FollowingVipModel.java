/*
 * Decodes a VIP status pair from JSON via Gson, keeping vipExpireTime as a String and vipStatus as
 * an int, each behind a getter and setter.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class FollowingVipModel {
    @SerializedName("vipExpireTime")
    private String vipExpireTimeFollowingVip;
    /**
     * When the key is absent, the field stays at 0, the int default.
     */
    @SerializedName("vipStatus")
    private int vipStatusFollowingVip;

    public String getVipExpireTimeFollowingVip() {
        return vipExpireTimeFollowingVip;
    }

    public int getVipStatusFollowingVip() {
        return vipStatusFollowingVip;
    }

    public void setVipExpireTimeFollowingVip(String vipExpireTimeFollowingVip) {
        this.vipExpireTimeFollowingVip = vipExpireTimeFollowingVip;
    }

    public void setVipStatusFollowingVip(int vipStatusFollowingVip) {
        this.vipStatusFollowingVip = vipStatusFollowingVip;
    }
}
