// Stands in for the Kochava Tracker SDK's internal LastInstall (com.kochava.tracker.install.internal),
// which is not served: the record of the last install the tracker reported.
package com.kochava.tracker.install.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.policy.Policy;
import json.JsonObject;
import json.JsonPreferenceStore;

/**
 * The last install record, kept as the JSON it was saved as.
 */
@AnyThread
public final class LastInstall implements Policy {
    @NonNull
    private final JsonObject json;

    private LastInstall(@NonNull JsonObject json) {
        this.json = json;
    }

    /** No install reported yet. */
    @NonNull
    public static Policy buildEmpty() {
        return new LastInstall(JsonPreferenceStore.empty());
    }

    @NonNull
    public static Policy buildWithJson(@NonNull JsonObject json) {
        return new LastInstall(json.copy());
    }

    @Override
    @NonNull
    public JsonObject toJsonObject() {
        return json.copy();
    }
}
