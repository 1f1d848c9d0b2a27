// Stands in for the Kochava Tracker SDK's internal InstantAppDeeplink
// (com.kochava.tracker.deeplinks.internal), which is not served: the deep link an instant app
// passed on to the installed app.
package com.kochava.tracker.deeplinks.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.network.NetworkInfo2;
import json.JsonObject;

/**
 * The instant app deep link, kept as the JSON it was saved as.
 */
@AnyThread
public final class InstantAppDeeplink implements NetworkInfo2 {
    @NonNull
    private final JsonObject json;

    private InstantAppDeeplink(@NonNull JsonObject json) {
        this.json = json;
    }

    @NonNull
    public static NetworkInfo2 buildWithJson(@NonNull JsonObject json) {
        return new InstantAppDeeplink(json.copy());
    }

    @Override
    @NonNull
    public JsonObject toJsonObject() {
        return json.copy();
    }
}
