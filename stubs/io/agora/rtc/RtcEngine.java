// Stand-in for io.agora.rtc.RtcEngine of the Agora RTC SDK (3.x), which is not served. A device
// without media: it joins and leaves the channel on the stand-in server (/stub/rtc/join, /leave)
// and reports what the server says happens there (/stub/rtc/poll): its own join, the other side
// joining, the other side's first video frame, the other side leaving, and errors.
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import io.agora.internal.StubLink;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The one video engine of the app. Callbacks reach the {@link IRtcEngineEventHandler} on the main
 * thread. Methods return 0 on success and a negative Agora error code otherwise.
 */
public class RtcEngine {

    /** Error: the engine is already in a channel. */
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    /** Error: the engine is not in a channel. */
    public static final int ERR_LEAVE_CHANNEL_REJECTED = -18;

    /** Error reported by onError when the server refuses the token. */
    public static final int ERR_INVALID_TOKEN = 110;

    private static final long POLL_INTERVAL_MS = 200;

    private static RtcEngine instance;

    private final String appId;

    private final IRtcEngineEventHandler handler;

    private final StubLink link = new StubLink("rtc-link");

    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private VideoEncoderConfiguration encoderConfiguration;

    private boolean videoEnabled;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;

    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;

    private IVideoSource videoSource;

    private String channelName;

    private int uid;

    private long joinedAt;

    /** Highest event sequence number taken; touched on the link's thread only. */
    private long lastSeq;

    private ScheduledFuture<?> poller;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    /** Creates the engine, or returns the one that exists. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(appId, handler);
        }
        return instance;
    }

    /** Leaves any channel and drops the engine. */
    public static synchronized void destroy() {
        if (instance != null) {
            if (instance.channelName != null) {
                instance.leaveChannel();
            }
            RtcEngine engine = instance;
            engine.link.execute(engine.link::shutdown);
            instance = null;
        }
    }

    /** A view to show a remote user's video in (see {@link #setupRemoteVideo}). */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }


    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }


    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    /** Uses {@code source} for the local video instead of the built-in camera. */
    public boolean setVideoSource(IVideoSource source) {
        videoSource = source;
        return true;
    }

    /** Shows the video of the user named in {@code canvas} in its view. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /**
     * Joins {@code channel} as {@code uid} with the token the app server issued for them. The
     * result comes later through onJoinChannelSuccess or onError.
     */
    public int joinChannel(String token, String channel, String optionalInfo, int uid) {
        if (channelName != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channelName = channel;
        this.uid = uid;
        remoteCanvases.clear();
        JsonObject body = new JsonObject();
        body.addProperty("channelName", channel);
        body.addProperty("uid", uid);
        body.addProperty("token", token);
        link.call("/stub/rtc/join", body, new StubLink.Callback() {
            @Override
            public void onResult(JsonElement data) {
                if (!channel.equals(channelName)) {
                    return;
                }
                joinedAt = SystemClock.elapsedRealtime();
                startSource();
                startPolling(channel, uid);
            }

            @Override
            public void onError(StubLink.StubError error) {
                if (!channel.equals(channelName)) {
                    return;
                }
                channelName = null;
                int code = error.code;
                if (error.data.isJsonObject() && error.data.getAsJsonObject().has("error")) {
                    code = error.data.getAsJsonObject().get("error").getAsInt();
                }
                if (error.code == StubLink.NETWORK_ERROR) {
                    handler.onConnectionLost();
                } else {
                    handler.onError(code);
                }
            }
        });
        return 0;
    }

    /** Leaves the channel; onLeaveChannel follows with the time spent there. */
    public int leaveChannel() {
        if (channelName == null) {
            return ERR_LEAVE_CHANNEL_REJECTED;
        }
        String channel = channelName;
        int ownUid = uid;
        channelName = null;
        stopPolling();
        stopSource();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = joinedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1 + remoteCanvases.size();
        joinedAt = 0;
        JsonObject body = new JsonObject();
        body.addProperty("channelName", channel);
        body.addProperty("uid", ownUid);
        link.call("/stub/rtc/leave", body, new StubLink.Callback() {
            @Override
            public void onResult(JsonElement data) {
                handler.onLeaveChannel(stats);
            }

            @Override
            public void onError(StubLink.StubError error) {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    private void startSource() {
        IVideoSource source = videoSource;
        if (source != null && videoEnabled) {
            source.onInitialize(new IVideoFrameConsumer() {
                @Override
                public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
                    // No media goes out: the frame is taken and dropped.
                }
            });
            source.onStart();
        }
    }

    private void stopSource() {
        IVideoSource source = videoSource;
        if (source != null && videoEnabled) {
            source.onStop();
            source.onDispose();
        }
    }

    private synchronized void startPolling(String channel, int ownUid) {
        stopPolling();
        poller = link.repeat(() -> pollOnce(channel, ownUid), POLL_INTERVAL_MS);
    }

    private synchronized void stopPolling() {
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
    }

    private void pollOnce(String channel, int ownUid) {
        JsonObject body = new JsonObject();
        body.addProperty("uid", ownUid);
        body.addProperty("channelName", channel);
        body.addProperty("after", lastSeq);
        JsonArray events;
        try {
            events = link.callNow("/stub/rtc/poll", body).getAsJsonObject().getAsJsonArray("events");
        } catch (StubLink.StubError error) {
            return;
        }
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            lastSeq = Math.max(lastSeq, event.get("seq").getAsLong());
            link.runOnMain(() -> dispatch(channel, event));
        }
    }

    private void dispatch(String channel, JsonObject event) {
        if (!channel.equals(channelName)) {
            return;
        }
        String type = event.has("type") ? event.get("type").getAsString() : "";
        int other = event.has("uid") ? event.get("uid").getAsInt() : 0;
        int elapsed = joinedAt == 0 ? 0 : (int) (SystemClock.elapsedRealtime() - joinedAt);
        switch (type) {
            case "joinChannelSuccess":
                handler.onJoinChannelSuccess(channel, uid, elapsed);
                break;
            case "userJoined":
                handler.onUserJoined(other, elapsed);
                break;
            case "firstRemoteVideoDecoded":
                VideoEncoderConfiguration.VideoDimensions size = encoderConfiguration != null
                        ? encoderConfiguration.dimensions : VideoEncoderConfiguration.VD_640x360;
                handler.onFirstRemoteVideoDecoded(other, size.width, size.height, elapsed);
                break;
            case "userOffline":
                remoteCanvases.remove(other);
                handler.onUserOffline(other, event.has("reason") ? event.get("reason").getAsInt() : 0);
                break;
            case "error":
                handler.onError(event.has("code") ? event.get("code").getAsInt() : 0);
                break;
            default:
                break;
        }
    }
}
