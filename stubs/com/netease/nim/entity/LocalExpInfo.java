// Stand-in for the local-extension entity of this app's customised NetEase NIM UI kit (not
// served).
package com.netease.nim.entity;

import java.io.Serializable;

/**
 * What the app keeps in a message's local extension under "localExpInfo" (as JSON): the
 * translation of the message.
 */
public class LocalExpInfo implements Serializable {

    private String translationMsg;

    public String getTranslationMsg() {
        return translationMsg;
    }

    public void setTranslationMsg(String translationMsg) {
        this.translationMsg = translationMsg;
    }
}
