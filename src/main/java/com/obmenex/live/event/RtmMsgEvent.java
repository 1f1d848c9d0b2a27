/*
 * Bundles an int event code with a reason and a channel name, all three set by the constructor and
 * each replaceable through its setter. Getters return the stored values unchanged, and no field is
 * checked, so null strings pass straight through.
 */
package com.obmenex.live.event;

public class RtmMsgEvent {
    private int eventCode;
    private String reason;
    private String channelName;

    public RtmMsgEvent(int eventCode, String reason, String channelName) {
        this.eventCode = eventCode;
        this.reason = reason;
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getReason() {
        return reason;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
