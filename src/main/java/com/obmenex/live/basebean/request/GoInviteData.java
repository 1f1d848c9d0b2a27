package com.obmenex.live.basebean.request;

import com.obmenex.live.basebean.rt.RtcChannelData;

import java.io.Serializable;

/**
 * What the call-invite page starts with (passed as the intent extra "inviteData"): the user to
 * call, the page the call starts from, and for a call whose channel already exists its channel
 * data (null for a fresh invite).
 */
public class GoInviteData implements Serializable {

    private final String userId;

    private final String pageSource;

    private final RtcChannelData channelData;

    public GoInviteData(String userId, String pageSource) {
        this(userId, pageSource, null);
    }

    public GoInviteData(String userId, String pageSource, RtcChannelData channelData) {
        this.userId = userId;
        this.pageSource = pageSource;
        this.channelData = channelData;
    }

    public String getUserId() {
        return userId;
    }

    public String getPageSource() {
        return pageSource;
    }

    public RtcChannelData getChannelData() {
        return channelData;
    }
}
