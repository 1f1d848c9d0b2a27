package com.obmenex.live.event;

/**
 * Posted on the event bus when the number of unread system notices changes; 0 once they are read.
 */
public class SystemUnreadCountEvent {
    private final int count;

    public SystemUnreadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
