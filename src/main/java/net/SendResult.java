package net;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * The outcome of sending a payload: whether the server accepted it, the HTTP status of the last
 * attempt (0 when no answer came) and its answer as JSON (empty when there was none or it was
 * not JSON).
 */
@AnyThread
public final class SendResult {
    private final boolean success;
    private final int statusCode;
    @NonNull
    private final JsonObject response;

    public SendResult(boolean success, int statusCode, @NonNull JsonObject response) {
        this.success = success;
        this.statusCode = statusCode;
        this.response = response;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @NonNull
    public JsonObject getResponse() {
        return response;
    }
}
