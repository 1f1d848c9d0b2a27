/*
 * Receives the engine events RtcEventBroadcaster forwards, with the SDK's arguments, except
 * onLeaveChannel, which gets stats already converted to RtcStatsModel.
 */
package app.rtc;

import com.obmenex.live.basebean.rt.RtcStatsModel;

public interface RtcEventListener {
    void onNetworkTypeChanged(int type);

    void onConnectionLost();

    void onError(int error);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onLeaveChannel(RtcStatsModel stats);
}
