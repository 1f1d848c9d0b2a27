package com.velronor.calories.model;

/**
 * The third-party ids of this install that are reported to the server: advertising id, Firebase
 * push token, Kochava id and AppsFlyer id. Built with {@link #builder()}.
 */
public class KeyModel {

    private final String adid;

    private final String firebaseToken;

    private final String kochavaId;

    private final String appsFlyerId;

    private KeyModel(Builder builder) {
        this.adid = builder.adid;
        this.firebaseToken = builder.firebaseToken;
        this.kochavaId = builder.kochavaId;
        this.appsFlyerId = builder.appsFlyerId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAdid() {
        return adid;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getKochavaId() {
        return kochavaId;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    /**
     * Collects the ids; any id not given stays null.
     */
    public static class Builder {

        private String adid;

        private String firebaseToken;

        private String kochavaId;

        private String appsFlyerId;

        public Builder adid(String adid) {
            this.adid = adid;
            return this;
        }

        public Builder firebaseToken(String firebaseToken) {
            this.firebaseToken = firebaseToken;
            return this;
        }

        public Builder kochavaId(String kochavaId) {
            this.kochavaId = kochavaId;
            return this;
        }

        /**
         * Sets the AppsFlyer id.
         */
        public Builder afID(String appsFlyerId) {
            this.appsFlyerId = appsFlyerId;
            return this;
        }

        public KeyModel build() {
            return new KeyModel(this);
        }
    }
}
