// Stand-in for com.netease.nimlib.sdk.msg.model.QueryDirectionEnum of the NetEase NIM SDK, which is
// not served.
package com.netease.nimlib.sdk.msg.model;

/**
 * Which side of the anchor message a history query reads.
 */
public enum QueryDirectionEnum {
    /** Messages older than the anchor. */
    QUERY_OLD,
    /** Messages newer than the anchor. */
    QUERY_NEW
}
