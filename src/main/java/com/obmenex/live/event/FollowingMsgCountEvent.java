package com.obmenex.live.event;

/**
 * Posted on the event bus with the number of unread messages from followed users, for the badge
 * of the following tab.
 */
public class FollowingMsgCountEvent {
    private final int count;

    public FollowingMsgCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
