/*
 * Wraps one follow-status string given at construction; the setter can replace it, and no check is
 * made on the value, so null passes straight through.
 */
package com.obmenex.live.event;

public class FollowUserStatusEvent {
    private String followStatus;

    public FollowUserStatusEvent(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }
}
