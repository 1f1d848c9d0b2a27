package app.rtc;

import android.app.Activity;

import com.obmenex.live.basebean.RejectReasonModel;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.event.RtmInvitationEvent;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.obmenex.live.workshop.matchperson.MatchingHostUserActivity;
import com.velronor.calories.model.ErrorItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.JsonUtils;
import app.common.Logger2;
import app.common.StringUtils;
import app.events.EventBus;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;
import manager.AppManager;
import network.ResultCallback2;

/**
 * The call signalling of the app over RTM call invitations. The caller side sends the channel
 * data (RtcChannelData JSON) to the host as an invitation and can cancel it; the callee side
 * accepts or refuses the invitation a host sent. What the peer does is reported to the one
 * {@link RtcChannelCallback} set by the call screens (through CallInviteManager):
 * <ul>
 * <li>accepted (either side) → onRoomJoined</li>
 * <li>refused by the peer → onRtcError(1003, code 1003, the response JSON: RejectReasonModel)</li>
 * <li>own invitation canceled → onRtcError(1002)</li>
 * <li>own invitation failed → onRtcError(1004, Agora code: 1 peer offline, 2 no answer, 3 expired,
 * 4 not logged in)</li>
 * <li>received invitation canceled by the caller → onRtcError(2002), expired → 2003; one this
 * user refuses ({@link #leaveChannel}) is reported to the refusing request only</li>
 * </ul>
 * A received invitation is posted on the app bus as {@link RtmInvitationEvent}: 70005 when the
 * user is free, 70003 when a call is already ringing or running, 70004 while matching or
 * searching. The screens call this only on the main thread, and the RTM client reports there.
 */
public class RtcEngine2 implements RtmCallEventListener {

    public static final String TAG = "RtcEngine2";

    /** Bus codes of a received invitation. */
    public static final int INVITATION_RECEIVED = 70005;
    public static final int INVITATION_WHILE_BUSY = 70003;
    public static final int INVITATION_WHILE_MATCHING = 70004;

    /** Callback codes; see the class comment. */
    public static final int CODE_LOCAL_CANCELED = 1002;
    public static final int CODE_LOCAL_REFUSED = 1003;
    public static final int CODE_LOCAL_FAILURE = 1004;
    public static final int CODE_REMOTE_CANCELED = 2002;
    public static final int CODE_REMOTE_FAILURE = 2003;
    public static final int CODE_REMOTE_REFUSED = 2004;

    /** ErrorItem codes of requests that cannot be made. */
    public static final int ERROR_NOT_CONNECTED = 90001;
    public static final int ERROR_ALREADY_CALLING = 90002;
    public static final int ERROR_NO_INVITATION = -1000;

    private static RtcEngine2 instance;

    private RtmCallManager callManager;

    private RtcChannelCallback callback;

    /** The invitation this user sent and that is still ringing. */
    private LocalInvitation localInvitation;

    /** Invitations received and not yet answered, by the order id of their channel data. */
    private final Map<String, RemoteInvitation> remoteInvitations = new LinkedHashMap<>();

    /** The received invitation the user is looking at (posted with 70005). */
    private RemoteInvitation currentRemoteInvitation;

    public static synchronized RtcEngine2 getInstance() {
        if (instance == null) {
            instance = new RtcEngine2();
        }
        return instance;
    }

    /**
     * Binds to the call manager of the RTM client; RtmManager.init calls it once the client
     * exists.
     */
    public void init() {
        RtmClient client = RtmManager.getInstance().rtmClient;
        if (client == null) {
            throw new IllegalStateException("RTM client not created");
        }
        // The invitations of an earlier client went with it; none may leave the user busy.
        localInvitation = null;
        remoteInvitations.clear();
        currentRemoteInvitation = null;
        callManager = client.getRtmCallManager();
        callManager.setEventListener(this);
    }

    /** Makes {@code callback} the one that hears the outcome of calls. */
    public void setCallback(RtcChannelCallback callback) {
        this.callback = callback;
    }

    /** Same as {@link #setCallback}. */
    public void registerCallback(RtcChannelCallback callback) {
        setCallback(callback);
    }

    /**
     * Stops telling {@code callback}; a callback set since by another screen stays.
     */
    public void unregisterCallback(RtcChannelCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * True while an invitation rings, sent or received: the user is on a call screen.
     */
    public boolean isVideoOn() {
        return localInvitation != null || currentRemoteInvitation != null;
    }

    /**
     * Rings {@code peerId} with {@code channelJson} (the RtcChannelData of the call).
     * {@code resultCallback} hears whether the invitation went out.
     */
    public void sendMessage(String peerId, String channelJson, ResultCallback2<Void> resultCallback) {
        if (callManager == null) {
            resultCallback.onError(new ErrorItem(ERROR_NOT_CONNECTED, "RTM is not connected"));
            return;
        }
        if (localInvitation != null) {
            resultCallback.onError(new ErrorItem(ERROR_ALREADY_CALLING, "A call is already ringing"));
            return;
        }
        LocalInvitation invitation = callManager.createLocalInvitation(peerId);
        invitation.setContent(channelJson);
        localInvitation = invitation;
        callManager.sendLocalInvitation(invitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Logger2.logInfo(TAG, "-->invitation sent to " + peerId);
                resultCallback.onSuccess(null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (localInvitation == invitation) {
                    localInvitation = null;
                }
                resultCallback.onError(new ErrorItem(errorInfo.getErrorCode(), errorInfo.getErrorDescription()));
            }
        });
    }

    /**
     * Withdraws the invitation this user sent. Without one, {@code resultCallback} hears
     * {@link #ERROR_NO_INVITATION}.
     */
    public void cancelCall(ResultCallback2<Void> resultCallback) {
        LocalInvitation invitation = localInvitation;
        if (callManager == null || invitation == null) {
            resultCallback.onError(new ErrorItem(ERROR_NO_INVITATION, "The invitation does not exist"));
            return;
        }
        callManager.cancelLocalInvitation(invitation, forward(resultCallback));
    }

    /**
     * Accepts the invitation the user is looking at; the caller is told and onRoomJoined follows.
     */
    public void joinChannel(ResultCallback2<Void> resultCallback) {
        RemoteInvitation invitation = currentRemoteInvitation;
        if (callManager == null || invitation == null) {
            resultCallback.onError(new ErrorItem(ERROR_NO_INVITATION, "The invitation does not exist"));
            return;
        }
        callManager.acceptRemoteInvitation(invitation, forward(resultCallback));
    }

    /**
     * Refuses the received invitation of the call with {@code orderId}; the caller gets
     * {"orderId": orderId} as the response. {@code resultCallback} hears whether the refusal went
     * out.
     */
    public void leaveChannel(String orderId, ResultCallback2<Void> resultCallback) {
        RemoteInvitation invitation = orderId == null ? null : remoteInvitations.remove(orderId);
        if (callManager == null || invitation == null) {
            resultCallback.onError(new ErrorItem(ERROR_NO_INVITATION, "The invitation does not exist"));
            return;
        }
        // The user has said no: from now on the invitation no longer makes them busy. Were it to
        // stay current until the peer's confirmation comes back, a call arriving meanwhile would
        // be refused as busy (70003).
        if (currentRemoteInvitation == invitation) {
            currentRemoteInvitation = null;
        }
        invitation.setResponse(JsonUtils.toJson(new RejectReasonModel(orderId, null)));
        callManager.refuseRemoteInvitation(invitation, forward(resultCallback));
    }

    /** An RTM result handed on to the app's callback, an RTM error as an ErrorItem. */
    private static ResultCallback<Void> forward(ResultCallback2<Void> resultCallback) {
        return new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                resultCallback.onSuccess(null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                resultCallback.onError(new ErrorItem(errorInfo.getErrorCode(), errorInfo.getErrorDescription()));
            }
        };
    }

    // ------------------------------------------------------------------ invitations this user sent

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
        Logger2.logInfo(TAG, "-->invitation ringing at " + invitation.getCalleeId());
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        endLocal(invitation);
        if (callback != null) {
            callback.onRoomJoined();
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        endLocal(invitation);
        report(CODE_LOCAL_REFUSED, new ErrorItem(CODE_LOCAL_REFUSED, response));
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        endLocal(invitation);
        report(CODE_LOCAL_CANCELED, new ErrorItem(CODE_LOCAL_CANCELED, "The invitation was canceled"));
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        endLocal(invitation);
        report(CODE_LOCAL_FAILURE, new ErrorItem(errorCode, "The invitation failed: " + errorCode));
    }

    // ------------------------------------------------------------------ invitations to this user

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        RtcChannelData data = JsonUtils.fromJson(invitation.getContent(), RtcChannelData.class);
        if (data == null || StringUtils.isEmpty(data.getOrderId())) {
            Logger2.logWarning(TAG, "-->invitation without channel data from " + invitation.getCallerId());
            return;
        }
        remoteInvitations.put(data.getOrderId(), invitation);
        int code;
        if (isVideoOn() || RtcManager.getInstance().isInChannel()) {
            code = INVITATION_WHILE_BUSY;
        } else if (isMatching()) {
            code = INVITATION_WHILE_MATCHING;
        } else {
            code = INVITATION_RECEIVED;
            currentRemoteInvitation = invitation;
        }
        EventBus.getInstance().post(new RtmInvitationEvent(code, data));
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        boolean current = endRemote(invitation);
        if (current && callback != null) {
            callback.onRoomJoined();
        }
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation invitation) {
        if (endRemote(invitation)) {
            report(CODE_REMOTE_REFUSED, new ErrorItem(CODE_REMOTE_REFUSED, "The invitation was refused"));
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        if (endRemote(invitation)) {
            report(CODE_REMOTE_CANCELED, new ErrorItem(CODE_REMOTE_CANCELED, "The caller hung up"));
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
        if (endRemote(invitation)) {
            report(CODE_REMOTE_FAILURE, new ErrorItem(errorCode, "The invitation expired"));
        }
    }

    private void endLocal(LocalInvitation invitation) {
        if (localInvitation == invitation) {
            localInvitation = null;
        }
    }

    /** Forgets a received invitation; true if it was the one the user was looking at. */
    private boolean endRemote(RemoteInvitation invitation) {
        for (Iterator<RemoteInvitation> it = remoteInvitations.values().iterator(); it.hasNext(); ) {
            if (it.next() == invitation) {
                it.remove();
            }
        }
        if (currentRemoteInvitation == invitation) {
            currentRemoteInvitation = null;
            return true;
        }
        return false;
    }

    private void report(int code, ErrorItem item) {
        Logger2.logInfo(TAG, "-->call result " + code + ": " + item.getErrorCode());
        if (callback != null) {
            callback.onRtcError(code, item);
        }
    }

    /** The user is waiting in the match queue or searching for a host. */
    private static boolean isMatching() {
        Activity top = AppManager.getInstance().getCurrentActivity();
        return top instanceof MatchingHostUserActivity || top instanceof SearchActivity;
    }
}
