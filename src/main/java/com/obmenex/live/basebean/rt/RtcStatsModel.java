package com.obmenex.live.basebean.rt;

/**
 * The call statistics the video engine reports when the user leaves a channel. The fields carry
 * the engine's own names, so the engine's stats object converts into this one field by field.
 */
public class RtcStatsModel {

    /** Time in the channel, in seconds. */
    private int totalDuration;

    /** Bytes sent. */
    private int txBytes;

    /** Bytes received. */
    private int rxBytes;

    /** Users in the channel. */
    private int users;

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getTxBytes() {
        return txBytes;
    }

    public int getRxBytes() {
        return rxBytes;
    }

    public int getUsers() {
        return users;
    }
}
