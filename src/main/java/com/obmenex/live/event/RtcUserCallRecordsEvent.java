/*
 * Carries one flag, given at construction and changeable through its setter, which callers read
 * through isShowUnread.
 */
package com.obmenex.live.event;

public class RtcUserCallRecordsEvent {
    private boolean showUnread;

    public RtcUserCallRecordsEvent(boolean showUnread) {
        this.showUnread = showUnread;
    }

    public boolean isShowUnread() {
        return showUnread;
    }

    public void setShowUnread(boolean showUnread) {
        this.showUnread = showUnread;
    }
}
