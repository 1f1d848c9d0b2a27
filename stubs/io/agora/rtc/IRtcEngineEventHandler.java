// Stand-in for io.agora.rtc.IRtcEngineEventHandler of the Agora RTC SDK (3.x), which is not
// served. Only the callbacks the app handles are declared.
package io.agora.rtc;

/**
 * Receives what happens in the channel of an {@link RtcEngine}. Every method does nothing unless
 * overridden; the stand-in engine calls them on the main thread.
 */
public abstract class IRtcEngineEventHandler {

    /** Statistics of the time spent in a channel, reported when leaving it. */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
        /** Bytes sent. */
        public int txBytes;
        /** Bytes received. */
        public int rxBytes;
        /** Users in the channel. */
        public int users;
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onConnectionLost() {
    }

    /** An error such as 110 (invalid token) or 123 (banned by the server). */
    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** The remote user left: reason 0 quit, 1 dropped, 2 became audience. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }
}
