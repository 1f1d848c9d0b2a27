/*
 * Holds lists of text strings read from JSON, one list for each key such as inviteBusy or
 * joinTimeout, and Gson maps each key onto its field. Every getter except
 * getAnchorHangUpCopyWriting replaces a null list with a new empty ArrayList and stores it in the
 * field, so callers can iterate without a null check and later calls get the same list. Setters
 * keep the reference they are given. A null passed in is replaced again on the next getter call,
 * and a list passed in stays shared with the caller.
 */
package com.obmenex.live.basebean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CopyWritingModel {

    /**
     * anchorHangUp
     */
    @SerializedName("anchorHangUp")
    private List<String> anchorHangUpCopyWriting;
    /**
     * callRecommend
     */
    @SerializedName("callRecommend")
    private List<String> callRecommendCopyWriting;
    /**
     * callUnRecommend
     */
    @SerializedName("callUnRecommend")
    private List<String> callUnRecommendCopyWriting;
    /**
     * inviteBusy
     */
    @SerializedName("inviteBusy")
    private List<String> inviteBusyCopyWriting;
    /**
     * inviteOffline
     */
    @SerializedName("inviteOffline")
    private List<String> inviteOfflineCopyWriting;
    /**
     * inviteReject
     */
    @SerializedName("inviteReject")
    private List<String> inviteRejectCopyWriting;
    /**
     * inviteTimeout
     */
    @SerializedName("inviteTimeout")
    private List<String> inviteTimeoutCopyWriting;
    /**
     * inviteWait15sAfter
     */
    @SerializedName("inviteWait15sAfter")
    private List<String> inviteWait15sAfterCopyWriting;
    /**
     * inviteWait15s
     */
    @SerializedName("inviteWait15s")
    private List<String> inviteWait15sCopyWriting;
    /**
     * joinFail
     */
    @SerializedName("joinFail")
    private List<String> joinFailCopyWriting;
    /**
     * joinTimeout
     */
    @SerializedName("joinTimeout")
    private List<String> joinTimeoutCopyWriting;
    /**
     * joinWaiting
     */
    @SerializedName("joinWaiting")
    private List<String> joinWaitingCopyWriting;
    /**
     * userHangUp
     */
    @SerializedName("userHangUp")
    private List<String> userHangUpCopyWriting;

    /**
     * Unlike the other fields, this one has no SerializedName, so under Gson's default naming it
     * is read from a JSON key spelled matchTips, the same as the field name.
     */
    private List<String> matchTips;

    /**
     * Returns the field exactly as stored, with no empty-list default, so the result is null when
     * the anchorHangUp key was absent or null in the JSON, or when the setter was given null.
     */
    public List<String> getAnchorHangUpCopyWriting() {
        return anchorHangUpCopyWriting;
    }

    /**
     * Lazy default: on the first call with a null field it stores a new empty ArrayList and
     * returns it. Every later call returns that same list, so items a caller adds stay in this
     * model.
     */
    public List<String> getCallRecommendCopyWriting() {
        if (callRecommendCopyWriting == null) {
            callRecommendCopyWriting = new ArrayList<>();
        }
        return callRecommendCopyWriting;
    }

    public List<String> getCallUnRecommendCopyWriting() {
        if (callUnRecommendCopyWriting == null) {
            callUnRecommendCopyWriting = new ArrayList<>();
        }
        return callUnRecommendCopyWriting;
    }

    public List<String> getInviteBusyCopyWriting() {
        if (inviteBusyCopyWriting == null) {
            inviteBusyCopyWriting = new ArrayList<>();
        }
        return inviteBusyCopyWriting;
    }

    public List<String> getInviteOfflineCopyWriting() {
        if (inviteOfflineCopyWriting == null) {
            inviteOfflineCopyWriting = new ArrayList<>();
        }
        return inviteOfflineCopyWriting;
    }

    public List<String> getInviteRejectCopyWriting() {
        if (inviteRejectCopyWriting == null) {
            inviteRejectCopyWriting = new ArrayList<>();
        }
        return inviteRejectCopyWriting;
    }

    public List<String> getInviteTimeoutCopyWriting() {
        if (inviteTimeoutCopyWriting == null) {
            inviteTimeoutCopyWriting = new ArrayList<>();
        }
        return inviteTimeoutCopyWriting;
    }

    /**
     * Uses the same null-to-empty rule as getCallRecommendCopyWriting. This list and the one from
     * getInviteWait15sCopyWriting come from two separate keys, inviteWait15sAfter and
     * inviteWait15s, and neither is built from the other.
     */
    public List<String> getInviteWait15sAfterCopyWriting() {
        if (inviteWait15sAfterCopyWriting == null) {
            inviteWait15sAfterCopyWriting = new ArrayList<>();
        }
        return inviteWait15sAfterCopyWriting;
    }

    public List<String> getInviteWait15sCopyWriting() {
        if (inviteWait15sCopyWriting == null) {
            inviteWait15sCopyWriting = new ArrayList<>();
        }
        return inviteWait15sCopyWriting;
    }

    public List<String> getJoinFailCopyWriting() {
        if (joinFailCopyWriting == null) {
            joinFailCopyWriting = new ArrayList<>();
        }
        return joinFailCopyWriting;
    }

    public List<String> getJoinTimeoutCopyWriting() {
        if (joinTimeoutCopyWriting == null) {
            joinTimeoutCopyWriting = new ArrayList<>();
        }
        return joinTimeoutCopyWriting;
    }

    public List<String> getJoinWaitingCopyWriting() {
        if (joinWaitingCopyWriting == null) {
            joinWaitingCopyWriting = new ArrayList<>();
        }
        return joinWaitingCopyWriting;
    }

    /**
     * Applies the same empty-list default as the annotated getters to the field read from the
     * matchTips key.
     */
    public List<String> getMatchTips() {
        if (matchTips == null) {
            matchTips = new ArrayList<>();
        }
        return matchTips;
    }

    /**
     * Example: if the JSON has userHangUp set to null, Gson leaves the field null, and this first
     * call returns an empty list of size 0 and keeps it.
     */
    public List<String> getUserHangUpCopyWriting() {
        if (userHangUpCopyWriting == null) {
            userHangUpCopyWriting = new ArrayList<>();
        }
        return userHangUpCopyWriting;
    }

    /**
     * Stores the reference as given. Because its getter has no default, passing null here makes
     * getAnchorHangUpCopyWriting return null.
     */
    public void setAnchorHangUpCopyWriting(List<String> anchorHangUpCopyWriting) {
        this.anchorHangUpCopyWriting = anchorHangUpCopyWriting;
    }

    /**
     * Keeps the caller's list object, so changes the caller later makes to it show through
     * getCallRecommendCopyWriting. Passing null lasts only until the next getter call, which puts
     * a fresh empty list in its place.
     */
    public void setCallRecommendCopyWriting(List<String> callRecommendCopyWriting) {
        this.callRecommendCopyWriting = callRecommendCopyWriting;
    }

    public void setCallUnRecommendCopyWriting(List<String> callUnRecommendCopyWriting) {
        this.callUnRecommendCopyWriting = callUnRecommendCopyWriting;
    }

    public void setInviteBusyCopyWriting(List<String> inviteBusyCopyWriting) {
        this.inviteBusyCopyWriting = inviteBusyCopyWriting;
    }

    public void setInviteOfflineCopyWriting(List<String> inviteOfflineCopyWriting) {
        this.inviteOfflineCopyWriting = inviteOfflineCopyWriting;
    }

    public void setInviteRejectCopyWriting(List<String> inviteRejectCopyWriting) {
        this.inviteRejectCopyWriting = inviteRejectCopyWriting;
    }

    public void setInviteTimeoutCopyWriting(List<String> inviteTimeoutCopyWriting) {
        this.inviteTimeoutCopyWriting = inviteTimeoutCopyWriting;
    }

    public void setInviteWait15sAfterCopyWriting(List<String> inviteWait15sAfterCopyWriting) {
        this.inviteWait15sAfterCopyWriting = inviteWait15sAfterCopyWriting;
    }

    public void setInviteWait15sCopyWriting(List<String> inviteWait15sCopyWriting) {
        this.inviteWait15sCopyWriting = inviteWait15sCopyWriting;
    }

    public void setJoinFailCopyWriting(List<String> joinFailCopyWriting) {
        this.joinFailCopyWriting = joinFailCopyWriting;
    }

    public void setJoinTimeoutCopyWriting(List<String> joinTimeoutCopyWriting) {
        this.joinTimeoutCopyWriting = joinTimeoutCopyWriting;
    }

    public void setJoinWaitingCopyWriting(List<String> joinWaitingCopyWriting) {
        this.joinWaitingCopyWriting = joinWaitingCopyWriting;
    }

    /**
     * A null set here is undone by the next getMatchTips call, which stores a new empty list
     * instead.
     */
    public void setMatchTips(List<String> matchTips) {
        this.matchTips = matchTips;
    }

    public void setUserHangUpCopyWriting(List<String> userHangUpCopyWriting) {
        this.userHangUpCopyWriting = userHangUpCopyWriting;
    }
}
