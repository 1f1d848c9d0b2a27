/*
 * Describes one gift as read from JSON, where Gson maps each field to a short key such as id,
 * price or stock, plus a select flag held alongside the server data. Getters and setters only
 * store and return values without checks, so a missing string key leaves null and a missing int
 * key leaves 0.
 */
package com.obmenex.live.basebean.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftModel implements Serializable {
    @SerializedName("code")
    private String codeGift;
    @SerializedName("describe")
    private String describeGift;
    @SerializedName("icon")
    private String iconGift;
    @SerializedName("id")
    private String idGift;
    @SerializedName("myNumber")
    private int myNumberGift;
    @SerializedName("name")
    private String nameGift;
    /**
     * Price arrives as text and is kept as given, while realPrice beside it must be a JSON integer
     * for Gson to parse it into an int.
     */
    @SerializedName("price")
    private String priceGift;
    @SerializedName("realPrice")
    private int realPriceGift;
    @SerializedName("shopId")
    private String shopIdGift;
    @SerializedName("stock")
    private int stockGift;

    /**
     * Has no SerializedName and no transient marker, so Gson reads and writes it under its own
     * name select, and Java serialization keeps it too.
     */
    private boolean select;

    public String getCodeGift() {
        return codeGift;
    }

    public String getDescribeGift() {
        return describeGift;
    }

    public String getIconGift() {
        return iconGift;
    }

    public String getIdGift() {
        return idGift;
    }

    public int getMyNumberGift() {
        return myNumberGift;
    }

    public String getNameGift() {
        return nameGift;
    }

    public String getPriceGift() {
        return priceGift;
    }

    public int getRealPriceGift() {
        return realPriceGift;
    }

    public String getShopIdGift() {
        return shopIdGift;
    }

    public int getStockGift() {
        return stockGift;
    }

    /**
     * Reports the select flag, which is false unless setSelect was called or the JSON carried it.
     */
    public boolean isSelect() {
        return select;
    }

    public void setCodeGift(String codeGift) {
        this.codeGift = codeGift;
    }

    public void setDescribeGift(String describeGift) {
        this.describeGift = describeGift;
    }

    public void setIconGift(String iconGift) {
        this.iconGift = iconGift;
    }

    public void setIdGift(String idGift) {
        this.idGift = idGift;
    }

    public void setMyNumberGift(int myNumberGift) {
        this.myNumberGift = myNumberGift;
    }

    public void setNameGift(String nameGift) {
        this.nameGift = nameGift;
    }

    public void setPriceGift(String priceGift) {
        this.priceGift = priceGift;
    }

    public void setRealPriceGift(int realPriceGift) {
        this.realPriceGift = realPriceGift;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopIdGift(String shopIdGift) {
        this.shopIdGift = shopIdGift;
    }

    public void setStockGift(int stockGift) {
        this.stockGift = stockGift;
    }
}
