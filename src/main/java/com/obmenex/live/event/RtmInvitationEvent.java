/*
 * Pairs an int event code with the RtcChannelData it concerns; both come from the constructor, and
 * either can be replaced through its setter.
 */
package com.obmenex.live.event;

import com.obmenex.live.basebean.rt.RtcChannelData;

public class RtmInvitationEvent {
    private int eventCode;
    private RtcChannelData channelInfo;

    public RtmInvitationEvent(int eventCode, RtcChannelData channelInfo) {
        this.eventCode = eventCode;
        this.channelInfo = channelInfo;
    }

    /**
     * Returns the stored reference as is, which is null if null was passed in.
     */
    public RtcChannelData getChannelInfo() {
        return channelInfo;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setChannelInfo(RtcChannelData channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
