// Stand-in for io.agora.rtm.RtmClient of the Agora RTM SDK (1.x), which is not served. It logs in
// on the stand-in server (/stub/rtm/login) and polls the user's RTM queue there (/stub/rtm/poll).
package io.agora.rtm;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ScheduledFuture;

import io.agora.internal.StubLink;

/**
 * The RTM connection of one user. After {@link #login} it fetches the user's queued events a few
 * times a second: peer text messages go to the {@link RtmClientListener}, call invitation events
 * to the {@link RtmCallManager}; both on the main thread.
 */
public class RtmClient {

    /** Connection states and reasons reported to onConnectionStateChanged. */
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN = 1;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_FAILURE = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;

    /**
     * Events are fetched by polling every 200 ms in this stub, so they can arrive up to that much
     * late, where the Agora SDK pushes them over a connection it keeps open.
     */
    private static final long POLL_INTERVAL_MS = 200;

    private final String appId;

    private final RtmClientListener listener;

    private final StubLink link = new StubLink("rtm-link");

    private final RtmCallManager callManager = new RtmCallManager(this);

    private volatile String userId;

    /** Highest event sequence number taken; touched on the link's thread only. */
    private long lastSeq;

    private ScheduledFuture<?> poller;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    /**
     * The context is ignored and the app id is not checked here, unlike the Agora SDK, whose
     * createInstance declares that it throws.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(appId, listener);
    }

    public String getAppId() {
        return appId;
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /** Logs {@code userId} in with the RTM token the app server issued. */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        notifyState(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGE_REASON_LOGIN);
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("token", token);
        link.call("/stub/rtm/login", body, new StubLink.Callback() {
            @Override
            public void onResult(JsonElement data) {
                startPolling(userId);
                notifyState(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(StubLink.StubError error) {
                notifyState(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGIN_FAILURE);
                if (callback != null) {
                    callback.onFailure(new ErrorInfo(error.code, error.getMessage()));
                }
            }
        });
    }

    public void logout(ResultCallback<Void> callback) {
        String current = userId;
        stopPolling();
        JsonObject body = new JsonObject();
        body.addProperty("userId", current);
        link.call("/stub/rtm/logout", body, new StubLink.Callback() {
            @Override
            public void onResult(JsonElement data) {
                notifyState(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(StubLink.StubError error) {
                if (callback != null) {
                    callback.onFailure(new ErrorInfo(error.code, error.getMessage()));
                }
            }
        });
    }

    /** The logged-in user, or null. */
    String getUserId() {
        return userId;
    }

    StubLink link() {
        return link;
    }

    private synchronized void startPolling(String loggedIn) {
        userId = loggedIn;
        if (poller != null) {
            poller.cancel(false);
        }
        poller = link.repeat(this::pollOnce, POLL_INTERVAL_MS);
    }

    private synchronized void stopPolling() {
        userId = null;
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
    }

    private void pollOnce() {
        String current = userId;
        if (current == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("userId", current);
        body.addProperty("after", lastSeq);
        JsonArray events;
        try {
            events = link.callNow("/stub/rtm/poll", body).getAsJsonObject().getAsJsonArray("events");
        } catch (StubLink.StubError error) {
            return;
        }
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            lastSeq = Math.max(lastSeq, event.get("seq").getAsLong());
            String type = event.has("type") ? event.get("type").getAsString() : "";
            if ("message".equals(type)) {
                String text = event.has("text") && !event.get("text").isJsonNull() ? event.get("text").getAsString() : "";
                String peerId = event.has("peerId") ? event.get("peerId").getAsString() : "";
                link.runOnMain(() -> listener.onMessageReceived(new RtmMessage(text), peerId));
            } else {
                callManager.onServerEvent(event);
            }
        }
    }

    private void notifyState(int state, int reason) {
        if (listener != null) {
            link.runOnMain(() -> listener.onConnectionStateChanged(state, reason));
        }
    }
}
