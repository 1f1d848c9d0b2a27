// Stand-in for the quick-reply entity of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.entity;

import java.io.Serializable;

/**
 * One quick reply offered by a marketing message (its remote extension's replyList).
 */
public class MsgReplyInfo implements Serializable {

    private String id;
    private String content;
    private String recordDetailId;

    public MsgReplyInfo() {
    }

    public MsgReplyInfo(String id, String content, String recordDetailId) {
        this.id = id;
        this.content = content;
        this.recordDetailId = recordDetailId;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /** The server's record of the marketing message being answered. */
    public String getRecordDetailId() {
        return recordDetailId;
    }
}
