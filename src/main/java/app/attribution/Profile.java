package app.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * The install attribution the tracker received; saved as JSON by the install store.
 */
@AnyThread
public interface Profile {

    @NonNull
    JsonObject toJsonObject();
}
