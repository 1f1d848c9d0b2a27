package app.policy;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * What the tracker knows of the last install it reported; saved as JSON by the install store.
 */
@AnyThread
public interface Policy {

    @NonNull
    JsonObject toJsonObject();
}
