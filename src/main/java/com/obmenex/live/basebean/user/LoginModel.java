/*
 * Holds one login result as Gson reads it from JSON. Each field is bound by @SerializedName to a
 * key without the "Login" suffix, so the Java names can change freely but the quoted keys must
 * match the JSON exactly. The getters and setters only read and write their own field, and nothing
 * checks one value against another. A key missing from the JSON leaves its field at the Java
 * default, which is null for strings and 0 for numbers.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

    /**
     * Declared long, so any 64-bit value fits. With an int field, Gson would reject the whole
     * parse as soon as the value went past 2147483647.
     */
    @SerializedName("expireTime")
    private long expireTimeLogin;
    @SerializedName("imId")
    private String imIdLogin;
    @SerializedName("imToken")
    private String imTokenLogin;
    @SerializedName("introductionPage")
    private String introductionPageLogin;
    /**
     * loginWay, statusCode and userType are plain ints whose codes are not defined here. A missing
     * key reads as 0, which looks the same as a value of 0 sent by the server.
     */
    @SerializedName("loginWay")
    private int loginWayLogin;
    @SerializedName("mobile")
    private String mobileLogin;
    /**
     * rtmToken, imToken and token are separate keys. Each string is stored exactly as received,
     * with no trimming, checking or expiry logic in this class.
     */
    @SerializedName("rtmToken")
    private String  rtmTokenLogin;
    @SerializedName("statusCode")
    private int  statusCodeLogin;
    /**
     * The JSON key keeps its underscores and the field repeats them, which is why the getter and
     * setter names contain underscores too. Renaming any of these does not change the key that is
     * read.
     */
    @SerializedName("third_avatar_url")
    private String  third_avatar_url_Login;
    @SerializedName("third_name")
    private String  third_nameLogin;
    @SerializedName("token")
    private String tokenLogin;
    /**
     * userId is held as a String, so an id made only of digits is kept as text and never converted
     * to a number.
     */
    @SerializedName("userId")
    private String  userIdLogin;
    @SerializedName("userType")
    private int userTypeLogin;

    public long getExpireTimeLogin() {
        return expireTimeLogin;
    }

    public void setExpireTimeLogin(long expireTimeLogin) {
        this.expireTimeLogin = expireTimeLogin;
    }

    public String getImIdLogin() {
        return imIdLogin;
    }

    public void setImIdLogin(String imIdLogin) {
        this.imIdLogin = imIdLogin;
    }

    public String getImTokenLogin() {
        return imTokenLogin;
    }

    public void setImTokenLogin(String imTokenLogin) {
        this.imTokenLogin = imTokenLogin;
    }

    public String getIntroductionPageLogin() {
        return introductionPageLogin;
    }

    public void setIntroductionPageLogin(String introductionPageLogin) {
        this.introductionPageLogin = introductionPageLogin;
    }

    public int getLoginWayLogin() {
        return loginWayLogin;
    }

    public void setLoginWayLogin(int loginWayLogin) {
        this.loginWayLogin = loginWayLogin;
    }

    public String getMobileLogin() {
        return mobileLogin;
    }

    public void setMobileLogin(String mobileLogin) {
        this.mobileLogin = mobileLogin;
    }

    public String getRtmTokenLogin() {
        return rtmTokenLogin;
    }

    public void setRtmTokenLogin(String rtmTokenLogin) {
        this.rtmTokenLogin = rtmTokenLogin;
    }

    public int getStatusCodeLogin() {
        return statusCodeLogin;
    }

    public void setStatusCodeLogin(int statusCodeLogin) {
        this.statusCodeLogin = statusCodeLogin;
    }

    public String getThird_avatar_url_Login() {
        return third_avatar_url_Login;
    }

    public void setThird_avatar_url_Login(String third_avatar_url_Login) {
        this.third_avatar_url_Login = third_avatar_url_Login;
    }

    public String getThird_nameLogin() {
        return third_nameLogin;
    }

    public void setThird_nameLogin(String third_nameLogin) {
        this.third_nameLogin = third_nameLogin;
    }

    public String getTokenLogin() {
        return tokenLogin;
    }

    public void setTokenLogin(String tokenLogin) {
        this.tokenLogin = tokenLogin;
    }

    public String getUserIdLogin() {
        return userIdLogin;
    }

    public void setUserIdLogin(String userIdLogin) {
        this.userIdLogin = userIdLogin;
    }

    public int getUserTypeLogin() {
        return userTypeLogin;
    }

    public void setUserTypeLogin(int userTypeLogin) {
        this.userTypeLogin = userTypeLogin;
    }
}
