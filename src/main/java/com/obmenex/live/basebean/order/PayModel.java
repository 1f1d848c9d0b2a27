package com.obmenex.live.basebean.order;

import com.google.gson.annotations.SerializedName;

/**
 * The purchase a web page asks for: the server order it pays, the store product and its type
 * ("inapp" or "subs").
 */
public class PayModel {

    @SerializedName("orderId")
    private String orderIDPay;

    @SerializedName("sku")
    private String skuPay;

    @SerializedName("skuType")
    private String skuType;

    public String getOrderIDPay() {
        return orderIDPay;
    }

    public String getSkuPay() {
        return skuPay;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setOrderIDPay(String orderIDPay) {
        this.orderIDPay = orderIDPay;
    }

    public void setSkuPay(String skuPay) {
        this.skuPay = skuPay;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }
}
