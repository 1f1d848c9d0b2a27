package app.link;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * The install referrer the tracker read from the store; saved as JSON by the install store.
 */
@AnyThread
public interface LinkData {

    @NonNull
    JsonObject toJsonObject();
}
