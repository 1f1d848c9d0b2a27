// Stands in for the Kochava Tracker SDK's internal HuaweiReferrer
// (com.kochava.tracker.huaweireferrer.internal), which is not served: the result of reading the
// Huawei AppGallery install referrer.
package com.kochava.tracker.huaweireferrer.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.connection.Connection;
import json.JsonObject;

/**
 * A saved referrer lookup, kept as its JSON. Its "status" tells how the lookup went: "ok" when
 * the referrer was read, "not_supported" when the device has no AppGallery referrer service.
 */
@AnyThread
public final class HuaweiReferrer implements Connection {
    @NonNull
    private final JsonObject json;

    private HuaweiReferrer(@NonNull JsonObject json) {
        this.json = json;
    }

    @NonNull
    public static Connection buildWithJson(@NonNull JsonObject json) {
        return new HuaweiReferrer(json.copy());
    }

    @NonNull
    private String status() {
        String status = json.getString("status", "");
        return status != null ? status : "";
    }

    @Override
    public boolean isSupported() {
        return !"not_supported".equals(status());
    }

    @Override
    public boolean isConnected() {
        return "ok".equals(status());
    }

    /**
     * A saved lookup is finished and cannot connect again; it answers whether it got through.
     */
    @Override
    public boolean connect() {
        return isConnected();
    }

    @Override
    @NonNull
    public JsonObject getConnection() {
        return json.copy();
    }
}
