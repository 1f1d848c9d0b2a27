// Stands in for the Kochava Tracker SDK's internal Payload (com.kochava.tracker.payload.internal),
// which is not served: one tracker request, rebuilt from its stored body.
package com.kochava.tracker.payload.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.payloads.PayloadSender;
import json.JsonObject;
import json.JsonPreferenceStore;
import net.SendResult;
import send.SendParams;

/**
 * A tracker request. The body is the only part that is stored; prepare supplies the headers and
 * the data of a send. No send reaches the tracker's servers from here.
 */
@AnyThread
public final class Payload implements PayloadSender {
    @NonNull
    private final JsonObject body;
    @NonNull
    private final JsonObject headers = JsonPreferenceStore.empty();
    @NonNull
    private final JsonObject data = JsonPreferenceStore.empty();

    private Payload(@NonNull JsonObject body) {
        this.body = body;
    }

    /**
     * Rebuilds a payload from its stored body; it has to be prepared again before it is sent.
     */
    @NonNull
    public static PayloadSender buildWithJson(@NonNull JsonObject body) {
        return new Payload(body);
    }

    @Override
    @WorkerThread
    public synchronized void prepare(@NonNull Context context, @NonNull SendParams payloadPrepareParams) {
        headers.clear();
        headers.merge(payloadPrepareParams.getHeaders());
        data.clear();
        data.merge(payloadPrepareParams.getData());
    }

    /** Never sendable: the tracker's servers are not reached from here. */
    @Override
    public synchronized boolean canSend(@NonNull Context context, @NonNull SendParams payloadPrepareParams) {
        return false;
    }

    /** Fails at once, without a network request: the tracker's servers are not reached from here. */
    @Override
    @NonNull
    @WorkerThread
    public SendResult send(@NonNull Context context, int maxSendSeconds, @Nullable long[] retryDelays) {
        return new SendResult(false, 0, JsonPreferenceStore.empty());
    }

    @Override
    @NonNull
    public synchronized JsonObject getBody() {
        return body;
    }

    @Override
    @NonNull
    public synchronized JsonObject getHeaders() {
        return headers;
    }

    @Override
    @NonNull
    public synchronized JsonObject getData() {
        return data;
    }
}
