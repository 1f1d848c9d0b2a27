package com.velronor.calories.data;

import config.AdInfoHolder;

/**
 * The app and device environment a web page asks for through the bridge's {@code nativeEnv}: a
 * snapshot, taken when it is built, of the app and device info gathered at start-up.
 */
public class Env {

    private final String versionName;

    private final String versionCode;

    private final String packageName;

    private final String channel;

    private final String deviceId;

    private final String brand;

    private final String deviceModel;

    private final String osVersion;

    private final String language;

    private final String countryCode;

    public Env() {
        this.versionName = AdInfoHolder.versionName;
        this.versionCode = AdInfoHolder.versionCode;
        this.packageName = AdInfoHolder.packageName;
        this.channel = AdInfoHolder.channel;
        this.deviceId = AdInfoHolder.deviceId;
        this.brand = AdInfoHolder.brand;
        this.deviceModel = AdInfoHolder.deviceModel;
        this.osVersion = AdInfoHolder.osVersion;
        this.language = AdInfoHolder.language;
        this.countryCode = AdInfoHolder.countryCode;
    }
}
