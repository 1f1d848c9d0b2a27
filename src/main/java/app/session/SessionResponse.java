package app.session;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;
import json.JsonPreferenceStore;

/**
 * The server's last answer to a session request, kept as the JSON it came in.
 */
@AnyThread
public final class SessionResponse {
    @NonNull
    private final JsonObject json;

    private SessionResponse(@NonNull JsonObject json) {
        this.json = json;
    }

    /** No answer yet. */
    @NonNull
    public static SessionResponse empty() {
        return new SessionResponse(JsonPreferenceStore.empty());
    }

    @NonNull
    public static SessionResponse fromJson(@NonNull JsonObject json) {
        return new SessionResponse(json.copy());
    }

    @NonNull
    public JsonObject toJsonObject() {
        return json.copy();
    }
}
