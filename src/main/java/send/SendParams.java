package send;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * What a payload needs before it is sent: the address it goes to, the HTTP headers, and the
 * data of this send that is added to the payload's "data" object.
 */
@AnyThread
public final class SendParams {
    @NonNull
    private final String url;
    @NonNull
    private final JsonObject headers;
    @NonNull
    private final JsonObject data;

    public SendParams(@NonNull String url, @NonNull JsonObject headers, @NonNull JsonObject data) {
        this.url = url;
        this.headers = headers;
        this.data = data;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public JsonObject getHeaders() {
        return headers;
    }

    @NonNull
    public JsonObject getData() {
        return data;
    }
}
