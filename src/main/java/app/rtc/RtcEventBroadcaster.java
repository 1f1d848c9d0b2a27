/*
 * Acts as the single RTC engine event handler and forwards each overridden callback to every
 * registered RtcEventListener. Listeners are called in registration order, on the thread that
 * raised the event. Callbacks not overridden here keep the base handler's behaviour and reach no
 * listener.
 */
package app.rtc;

import com.obmenex.live.basebean.rt.RtcStatsModel;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;

import app.common.JsonUtils;

public class RtcEventBroadcaster extends IRtcEngineEventHandler {
    /**
     * The list is unsynchronized: a listener added twice is called twice, remove drops one
     * occurrence, and changing the list during a callback loop throws
     * ConcurrentModificationException.
     */
    public final ArrayList<RtcEventListener> listeners = new ArrayList<>();

    public RtcEventBroadcaster() {
        super();
    }

    public void removeListener(RtcEventListener listener) {
        this.listeners.remove(listener);
    }

    public void addListener(RtcEventListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onNetworkTypeChanged(int type) {
        // Listeners run one after another, so an exception from one stops the rest for that event.
        for (RtcEventListener listener : listeners) {
            listener.onNetworkTypeChanged(type);
        }
    }

    @Override
    public void onConnectionLost() {
        for (RtcEventListener listener : listeners) {
            listener.onConnectionLost();
        }
    }

    @Override
    public void onError(int error) {
        for (RtcEventListener listener : listeners) {
            listener.onError(error);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEventListener listener : listeners) {
            listener.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (RtcEventListener listener : listeners) {
            // The SDK stats object is converted to RtcStatsModel once per listener inside the
            // loop, so with no listeners nothing is converted.
            listener.onLeaveChannel(JsonUtils.convert(stats, RtcStatsModel.class));
        }
    }
}
