package com.obmenex.live.vccommonmanager.pay.entity;

public class SkuRouteInfo {
    private String sku;
    private String skuType;

    /**
     * Stores both arguments as given, without checking them. A null or empty value is kept and
     * later returned by the getter unchanged.
     */
    public SkuRouteInfo(String sku, String skuType) {
        this.sku = sku;
        this.skuType = skuType;
    }

    public String getSku() {
        return this.sku;
    }

    public String getSkuType() {
        return this.skuType;
    }

    /**
     * Replaces the stored sku, leaving skuType as it was.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }
}
