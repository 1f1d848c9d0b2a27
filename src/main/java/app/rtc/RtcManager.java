/*
 * Owns the process-wide RTC engine, which it creates once with the configured app id and the
 * shared RtcEventBroadcaster. It configures video, joins and leaves channels, and tracks channel
 * and room flags. Every engine call is skipped while the engine is null, so initRtcEngine must run
 * before joinRoom or the video setup does anything.
 */
package app.rtc;

import android.util.Log;

import com.velronor.calories.base.BaseApplication;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import app.call.InitManager;
import app.common.Logger2;

public class RtcManager {

    public static final String TAG = "fwiu";

    public static RtcManager instance;

    /**
     * The instance is created lazily and without synchronization, so this assumes first access
     * comes from a single thread.
     */
    public static RtcManager getInstance() {
        if (instance == null) {
            instance = new RtcManager();
        }
        return instance;
    }

    public RtcEngine rtcEngine;
    public boolean inChannel = false;
    public boolean roomActive = false;

    public final RtcEventBroadcaster eventHandler = new RtcEventBroadcaster();

    public boolean videoEnabled = false;
    public boolean localVideoEnabled = false;

    /**
     * Does nothing when an engine already exists. A creation failure is logged and rethrown as an
     * unchecked exception carrying the stack trace, so the caller fails hard.
     */
    public void initRtcEngine() {
        if (rtcEngine == null) {
            try {

                String agoraAppId = InitManager.getInstance().getInitModel().getInitConfigInit().getAgoraAppIdInitConfig();
                rtcEngine = RtcEngine.create(BaseApplication.getApplication(), agoraAppId, eventHandler);
            } catch (Exception e) {
                Logger2.logIfEnabled(TAG, "-->initRtcEngine error：" + e.getMessage());
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
        }
    }

    public void destroyRtcEngine() {
        if (rtcEngine != null) {
            // Clearing the field lets initRtcEngine create a new engine; listeners stay on the
            // final eventHandler and are handed to that new engine.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    public void addEventListener(RtcEventListener listener) {
        eventHandler.addListener(listener);
    }

    public void removeEventListener(RtcEventListener listener) {
        eventHandler.removeListener(listener);
    }

    public void setVideoEncoderConfig() {
        if (getRtcEngine() != null) {
            // Encodes at 640x360 and 15 fps, locked to portrait orientation.
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            getRtcEngine().setVideoEncoderConfiguration(configuration);
        }
    }

    public void enableVideo() {
        if (getRtcEngine() != null) {
            getRtcEngine().enableVideo();
            // Enabling video also switches to live broadcasting and takes the broadcaster role, so
            // this client publishes rather than only watching.
            getRtcEngine().setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    /**
     * These flags are only stored here; apart from leaveRoom, nothing in this class reads or
     * changes them.
     */
    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setLocalVideoEnabled(boolean localVideoEnabled) {
        this.localVideoEnabled = localVideoEnabled;
    }

    public boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    public void setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
    }

    public boolean isInChannel() {
        return inChannel;
    }

    public void setRoomActive(boolean roomActive) {
        this.roomActive = roomActive;
    }

    public boolean isRoomActive() {
        return roomActive;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void joinRoom(String channel, String token, int rtcUid) {
        Logger2.logWarning("room", "-->rtc joinRoom");
        Logger2.logWarning("room", "-->rtc channel:" + channel);
        // the token is a credential, so only its presence is logged
        Logger2.logWarning("room", "-->rtc token:" + (token == null ? "null" : "***"));
        Logger2.logWarning("room", "-->rtc rtcUid:" + rtcUid);

        if (getRtcEngine() != null) {
            // The null argument is the SDK's optional info; join results arrive later through the
            // broadcaster's onJoinChannelSuccess or onError.
            getRtcEngine().joinChannel(token, channel, null, rtcUid);
        }
    }

    public void leaveRoom() {
        Logger2.logWarning(TAG, "-->rtc leaveRoom");
        if (getRtcEngine() != null) {
            getRtcEngine().leaveChannel();
        }
        // The flags are cleared even when no engine exists, so state resets either way.
        this.inChannel = false;
        this.roomActive = false;
    }
}
