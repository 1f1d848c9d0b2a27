package com.obmenex.live.vccommonmanager.pay.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A Google Play product as the store describes it, read from the product details' original JSON
 * and handed to the web pay page under the same keys.
 */
public class GGOrderInfo {

    private String productId;

    /** "inapp" or "subs". */
    private String type;

    private String title;

    private String description;

    /** The formatted price, with currency sign. */
    private String price;

    @SerializedName("price_amount_micros")
    private long priceAmountMicros;

    @SerializedName("price_currency_code")
    private String priceCurrencyCode;

    /** Billing period of a subscription (ISO 8601, e.g. "P1M"); absent for one-time products. */
    private String subscriptionPeriod;

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }
}
