// Stand-in for the call-record entity of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.entity;

import java.io.Serializable;

/**
 * A video call record shown in the chat ("Video call 02:13").
 */
public class AvModel implements Serializable {

    private String desc;
    private String duration;
    private String status;

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }
}
