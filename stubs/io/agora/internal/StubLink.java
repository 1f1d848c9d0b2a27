// Stand-in for the network link of the Agora SDKs (RTM signalling and RTC media), which are not
// served and whose servers cannot be reached here. The RTM and RTC stand-ins talk through it to the
// stand-in server's /stub/rtm and /stub/rtc endpoints and keep no state of their own.
package io.agora.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One client's connection to the stand-in server. Every request and every poll runs in order on
 * the link's own thread, so an answer is taken in before the next poll looks at the events it
 * names; results and events reach the caller on the main thread. The server address is the one
 * the app uses (system property {@code app.baseUrl}). Requests are plain JSON POSTs answered with
 * {@code {code,msg,data}}; code 200 is success.
 */
public final class StubLink {

    /** Code reported when the server cannot be reached or answers nothing readable. */
    public static final int NETWORK_ERROR = -1;

    private static final Gson GSON = new Gson();

    private final ScheduledExecutorService executor;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Receives the answer of {@link #call}, on the main thread. */
    public interface Callback {
        void onResult(JsonElement data);

        void onError(StubError error);
    }

    /** A request the server refused (its code, message and data) or could not answer. */
    public static final class StubError extends Exception {
        public final int code;
        public final JsonElement data;

        public StubError(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    public StubLink(String name) {
        executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Sends {@code body} to {@code path} on the link's thread; the answer reaches {@code callback} on the main thread. */
    public void call(String path, JsonObject body, Callback callback) {
        executor.execute(() -> {
            try {
                JsonElement data = callNow(path, body);
                runOnMain(() -> callback.onResult(data));
            } catch (StubError error) {
                runOnMain(() -> callback.onError(error));
            }
        });
    }

    /** Runs {@code task} on the link's thread, in order with the requests and polls. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs {@code task} on the link's thread every {@code periodMs}, first at once. */
    public ScheduledFuture<?> repeat(Runnable task, long periodMs) {
        return executor.scheduleWithFixedDelay(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                // A failed round is dropped; the next one tries again.
            }
        }, 0, periodMs, TimeUnit.MILLISECONDS);
    }

    public void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    /** Sends {@code body} to {@code path} and waits for the answer; call it on the link's thread. */
    public JsonElement callNow(String path, JsonObject body) throws StubError {
        String base = System.getProperty("app.baseUrl", "");
        if (base.isEmpty()) {
            throw new StubError(NETWORK_ERROR, "No server address (app.baseUrl)", null);
        }
        String url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            JsonElement answer = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            if (!answer.isJsonObject()) {
                throw new StubError(NETWORK_ERROR, "HTTP " + status, null);
            }
            JsonObject envelope = answer.getAsJsonObject();
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : status;
            JsonElement data = envelope.has("data") ? envelope.get("data") : JsonNull.INSTANCE;
            if (code != 200) {
                String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
                throw new StubError(code, msg, data);
            }
            return data;
        } catch (IOException | RuntimeException e) {
            throw new StubError(NETWORK_ERROR, String.valueOf(e.getMessage()), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Stops the link's thread; requests not yet sent are dropped. */
    public void shutdown() {
        executor.shutdownNow();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        }
    }
}
