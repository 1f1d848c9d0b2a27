package app.network;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * The deep link an instant app handed to the installed app; saved as JSON by the install store.
 */
@AnyThread
public interface NetworkInfo2 {

    @NonNull
    JsonObject toJsonObject();
}
