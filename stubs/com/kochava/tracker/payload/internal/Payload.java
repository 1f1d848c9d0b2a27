// Stands in for the Kochava Tracker SDK's internal Payload (com.kochava.tracker.payload.internal),
// which is not served: one tracker request, rebuilt from its stored body.
package com.kochava.tracker.payload.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.common.StringUtils;
import app.payloads.PayloadSender;
import json.JsonObject;
import json.JsonPreferenceStore;
import net.SendResult;
import send.SendParams;

/**
 * A tracker request. The body is the JSON that is posted and the only part that is stored;
 * prepare supplies the address, the headers and the data of this send (merged into the body's
 * "data" object), and send posts it, retrying after the given delays.
 */
@AnyThread
public final class Payload implements PayloadSender {
    /** Per-attempt timeout when the send has no time limit. */
    private static final int DEFAULT_TIMEOUT_MILLIS = 30_000;

    @NonNull
    private final JsonObject body;
    @NonNull
    private final JsonObject headers = JsonPreferenceStore.empty();
    @NonNull
    private final JsonObject data = JsonPreferenceStore.empty();
    @Nullable
    private String url;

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
        url = payloadPrepareParams.getUrl();
        headers.clear();
        headers.merge(payloadPrepareParams.getHeaders());
        data.clear();
        data.merge(payloadPrepareParams.getData());
    }

    /**
     * Sendable when there is something to send and somewhere to send it.
     */
    @Override
    public synchronized boolean canSend(@NonNull Context context, @NonNull SendParams payloadPrepareParams) {
        return body.length() > 0 && !StringUtils.isBlank(payloadPrepareParams.getUrl());
    }

    /**
     * Posts the body as JSON. A failed attempt is repeated after each delay of retryDelays in turn
     * (milliseconds), as long as the next attempt would start within maxSendSeconds (0 or less:
     * no limit). A payload that was never prepared fails at once.
     */
    @Override
    @NonNull
    @WorkerThread
    public SendResult send(@NonNull Context context, int maxSendSeconds, @Nullable long[] retryDelays) {
        final String target;
        final JsonObject request;
        final JsonObject requestHeaders;
        synchronized (this) {
            target = url;
            request = body.copy();
            if (data.length() > 0) {
                JsonObject requestData = request.getStore("data", true);
                requestData.merge(data);
                request.putObject("data", requestData);
            }
            requestHeaders = headers.copy();
        }
        if (target == null) {
            return new SendResult(false, 0, JsonPreferenceStore.empty());
        }

        final long deadline = maxSendSeconds > 0 ? System.currentTimeMillis() + maxSendSeconds * 1000L : 0;
        int attempt = 0;
        while (true) {
            int timeout = DEFAULT_TIMEOUT_MILLIS;
            if (deadline > 0) {
                timeout = (int) Math.max(1, Math.min(Integer.MAX_VALUE, deadline - System.currentTimeMillis()));
            }
            SendResult result = post(target, requestHeaders, request, timeout);
            if (result.isSuccess() || retryDelays == null || attempt >= retryDelays.length) {
                return result;
            }
            long delay = Math.max(0, retryDelays[attempt++]);
            if (deadline > 0 && System.currentTimeMillis() + delay >= deadline) {
                return result;
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return result;
            }
        }
    }

    @NonNull
    private static SendResult post(@NonNull String target,
                                   @NonNull JsonObject requestHeaders,
                                   @NonNull JsonObject request,
                                   int timeoutMillis) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (String key : requestHeaders.keys()) {
                String value = requestHeaders.getString(key, null);
                if (value != null) {
                    connection.setRequestProperty(key, value);
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String answer = in == null ? "" : readAll(in);
            return new SendResult(code >= 200 && code < 300, code, JsonPreferenceStore.parseOrEmpty(answer));
        } catch (IOException | RuntimeException e) {
            return new SendResult(false, 0, JsonPreferenceStore.empty());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @NonNull
    private static String readAll(@NonNull InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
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
