// Stands in for the Kochava Tracker SDK's internal InstallAttributionResponse
// (com.kochava.tracker.attribution.internal), which is not served: the attribution the tracker
// received for this install.
package com.kochava.tracker.attribution.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.attribution.Profile;
import json.JsonObject;
import json.JsonPreferenceStore;

/**
 * The install attribution, kept as the JSON it was saved as.
 */
@AnyThread
public final class InstallAttributionResponse implements Profile {
    @NonNull
    private final JsonObject json;

    private InstallAttributionResponse(@NonNull JsonObject json) {
        this.json = json;
    }

    /** No attribution received yet. */
    @NonNull
    public static Profile buildEmpty() {
        return new InstallAttributionResponse(JsonPreferenceStore.empty());
    }

    @NonNull
    public static Profile buildWithJson(@NonNull JsonObject json) {
        return new InstallAttributionResponse(json.copy());
    }

    @Override
    @NonNull
    public JsonObject toJsonObject() {
        return json.copy();
    }
}
