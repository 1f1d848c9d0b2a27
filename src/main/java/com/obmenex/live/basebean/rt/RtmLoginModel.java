/*
 * Holds two Strings read from JSON keys "token" and "userId" through Gson's @SerializedName, each
 * with a getter and setter.
 */
package com.obmenex.live.basebean.rt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RtmLoginModel implements Serializable {
    
    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("token")
    private String tokenRtmLogin;
    @SerializedName("userId")
    private String userIdRtmLogin;
    
    public String getTokenRtmLogin() {
        return tokenRtmLogin;
    }
    
    public void setTokenRtmLogin(String tokenRtmLogin) {
        this.tokenRtmLogin = tokenRtmLogin;
    }
    
    public String getUserIdRtmLogin() {
        return userIdRtmLogin;
    }
    
    public void setUserIdRtmLogin(String userIdRtmLogin) {
        this.userIdRtmLogin = userIdRtmLogin;
    }
}
