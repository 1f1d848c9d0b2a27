// Stand-in for the tip entity of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.entity;

import java.io.Serializable;

/**
 * A notice shown in the middle of the chat; action "recharge" makes it a recharge link.
 */
public class TipModel implements Serializable {

    private String desc;
    private String action;

    public String getDesc() {
        return desc;
    }

    public String getAction() {
        return action;
    }
}
