/*
 * Holds four String values that Gson binds from the JSON keys appId, productId, regSource and
 * userId. The getters and setters store and return the references unchanged. Any key missing from
 * the payload leaves its field null.
 */
package com.obmenex.live.basebean.user;

import com.google.gson.annotations.SerializedName;

public class UserExtModel {

    @SerializedName("appId")
    private String appIdUserExt;
    @SerializedName("productId")
    private String productIdUserExt;
    @SerializedName("regSource")
    private String regSourceUserExt;
    /**
     * The userId key is also bound by UserModel and UserCenterModel, each into its own String
     * field.
     */
    @SerializedName("userId")
    private String userIdUserExt;

    public String getAppIdUserExt() {
        return appIdUserExt;
    }

    public String getProductIdUserExt() {
        return productIdUserExt;
    }

    public String getRegSourceUserExt() {
        return regSourceUserExt;
    }

    public String getUserIdUserExt() {
        return userIdUserExt;
    }

    public void setAppIdUserExt(String appIdUserExt) {
        this.appIdUserExt = appIdUserExt;
    }

    public void setProductIdUserExt(String productIdUserExt) {
        this.productIdUserExt = productIdUserExt;
    }

    public void setRegSourceUserExt(String regSourceUserExt) {
        this.regSourceUserExt = regSourceUserExt;
    }

    public void setUserIdUserExt(String userIdUserExt) {
        this.userIdUserExt = userIdUserExt;
    }

}
