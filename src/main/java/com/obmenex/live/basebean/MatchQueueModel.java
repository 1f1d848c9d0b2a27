/*
 * Holds two ints read from the count and index JSON keys, with plain getters and setters. Nothing
 * ties index to count, so any pair of values is stored as received.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

public class MatchQueueModel {

    @SerializedName("count")
    private int countMatchQueue;

    @SerializedName("index")
    private int indexMatchQueue;

    public int getCountMatchQueue() {
        return countMatchQueue;
    }

    public int getIndexMatchQueue() {
        return indexMatchQueue;
    }

    public void setCountMatchQueue(int countMatchQueue) {
        this.countMatchQueue = countMatchQueue;
    }

    public void setIndexMatchQueue(int indexMatchQueue) {
        this.indexMatchQueue = indexMatchQueue;
    }

}
