/*
 * Contract for hearing room join and leave, channel data on join and on update, token expiry, and
 * RTC errors with an error item.
 */
package app.rtc;

import com.obmenex.live.basebean.rt.RtcChannelData;
import com.velronor.calories.model.ErrorItem;

public interface RtcChannelCallback {
    void onRoomJoined();

    void onRoomLeft();

    void onChannelJoined(RtcChannelData data);

    void onChannelUpdated(RtcChannelData data);

    void onTokenExpired(String token);

    void onRtcError(int code, ErrorItem message);
}
