/*
 * Models a list of purchasable items with a default payment channel setup, a jump type and a
 * loosely typed subscribe value. No field carries @SerializedName, so a reflective mapper such as
 * Gson matches keys to the exact Java field names. Renaming a field therefore stops it from being
 * filled, with no error. The nested classes are static, so they can be built without an enclosing
 * RecommendSkus. Everything is stored and returned as is; no price is computed and no item is
 * chosen here.
 */
package com.obmenex.live.basebean;

import java.util.List;
import java.util.Map;

public class RecommendSkus {


    private DefaultChannelConfig defaultChannelConfig;
    private List<Item> items;
    /**
     * This jumpType is separate from the one in DefaultChannelConfig, and neither is copied into
     * the other, so callers must read the one they mean.
     */
    private int jumpType;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a map for an object, a
     * list for an array, a Double for any number, or a String, Boolean or null. Callers must check
     * the runtime type before casting.
     */
    private Object subscribe;

    public DefaultChannelConfig getDefaultChannelConfig() {
        return defaultChannelConfig;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<Item> getItems() {
        return items;
    }

    public int getJumpType() {
        return jumpType;
    }

    public Object getSubscribe() {
        return subscribe;
    }

    public void setDefaultChannelConfig(DefaultChannelConfig defaultChannelConfig) {
        this.defaultChannelConfig = defaultChannelConfig;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setSubscribe(Object subscribe) {
        this.subscribe = subscribe;
    }

    public static class DefaultChannelConfig {

        /**
         * browserState and informationEnable are ints with no meaning assigned in this class, and
         * an absent key reads as 0.
         */
        private int browserState;
        private int informationEnable;
        private String informationUrl;
        private int jumpType;
        /**
         * The pay channel and type identifiers are strings, so they compare as text, and "12" and
         * "012" count as different.
         */
        private String payChannelCode;
        private String payChannelConfigId;
        private String payChannelId;
        private String payChannelRewardId;
        private String payTypeFullName;
        private String payTypeId;
        private String payTypeLogo;
        private String rewardDesc;

        public int getBrowserState() {
            return browserState;
        }

        public int getInformationEnable() {
            return informationEnable;
        }

        public String getInformationUrl() {
            return informationUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getPayChannelCode() {
            return payChannelCode;
        }

        public String getPayChannelConfigId() {
            return payChannelConfigId;
        }

        public String getPayChannelId() {
            return payChannelId;
        }

        public String getPayChannelRewardId() {
            return payChannelRewardId;
        }

        public String getPayTypeFullName() {
            return payTypeFullName;
        }

        public String getPayTypeId() {
            return payTypeId;
        }

        public String getPayTypeLogo() {
            return payTypeLogo;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public void setBrowserState(int browserState) {
            this.browserState = browserState;
        }

        public void setInformationEnable(int informationEnable) {
            this.informationEnable = informationEnable;
        }

        public void setInformationUrl(String informationUrl) {
            this.informationUrl = informationUrl;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setPayChannelCode(String payChannelCode) {
            this.payChannelCode = payChannelCode;
        }

        public void setPayChannelConfigId(String payChannelConfigId) {
            this.payChannelConfigId = payChannelConfigId;
        }

        public void setPayChannelId(String payChannelId) {
            this.payChannelId = payChannelId;
        }

        public void setPayChannelRewardId(String payChannelRewardId) {
            this.payChannelRewardId = payChannelRewardId;
        }

        public void setPayTypeFullName(String payTypeFullName) {
            this.payTypeFullName = payTypeFullName;
        }

        public void setPayTypeId(String payTypeId) {
            this.payTypeId = payTypeId;
        }

        public void setPayTypeLogo(String payTypeLogo) {
            this.payTypeLogo = payTypeLogo;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }
    }


    public static class Item {

        private String currency;
        /**
         * Prices are strings, so a value like "9.90" keeps its trailing zero as received, and
         * arithmetic needs parsing and a null check first.
         */
        private String discountPrice;
        private String id;
        private int itemLevel;
        /**
         * lable, tagUrl and validDate are plain Objects whose runtime type follows the JSON. For
         * example, a number 30 arrives from Gson as the Double 30.0.
         */
        private Object lable;
        private String name;
        private String price;
        private String productId;
        /**
         * recommend and itemLevel are stored as received; nothing here orders or highlights items
         * by them.
         */
        private int recommend;
        /**
         * Values in specsMap are untyped. With Gson, a spec {"days":7} yields the Double 7.0 under
         * the key days, so read numbers through Number rather than casting to Integer.
         */
        private Map<String,Object> specsMap;
        private int subscribeType;
        private Object tagUrl;
        private Object validDate;

        public String getCurrency() {
            return currency;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getId() {
            return id;
        }

        public int getItemLevel() {
            return itemLevel;
        }

        public Object getLable() {
            return lable;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public int getRecommend() {
            return recommend;
        }

        /**
         * Returns the stored map itself, or null, so edits by the caller change this item.
         */
        public Map<String, Object> getSpecsMap() {
            return specsMap;
        }

        public int getSubscribeType() {
            return subscribeType;
        }

        public Object getTagUrl() {
            return tagUrl;
        }

        public Object getValidDate() {
            return validDate;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemLevel(int itemLevel) {
            this.itemLevel = itemLevel;
        }

        public void setLable(Object lable) {
            this.lable = lable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setSpecsMap(Map<String, Object> specsMap) {
            this.specsMap = specsMap;
        }

        public void setSubscribeType(int subscribeType) {
            this.subscribeType = subscribeType;
        }

        public void setTagUrl(Object tagUrl) {
            this.tagUrl = tagUrl;
        }

        public void setValidDate(Object validDate) {
            this.validDate = validDate;
        }
    }
}
