// Stands in for the Kochava Tracker SDK's internal InstallReferrer
// (com.kochava.tracker.installreferrer.internal), which is not served: the Play install referrer
// the tracker read.
package com.kochava.tracker.installreferrer.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.link.LinkData;
import json.JsonObject;

/**
 * The install referrer, kept as the JSON it was saved as.
 */
@AnyThread
public final class InstallReferrer implements LinkData {
    @NonNull
    private final JsonObject json;

    private InstallReferrer(@NonNull JsonObject json) {
        this.json = json;
    }

    @NonNull
    public static LinkData buildWithJson(@NonNull JsonObject json) {
        return new InstallReferrer(json.copy());
    }

    @Override
    @NonNull
    public JsonObject toJsonObject() {
        return json.copy();
    }
}
