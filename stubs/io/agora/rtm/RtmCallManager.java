// Stand-in for io.agora.rtm.RtmCallManager of the Agora RTM SDK (1.x), which is not served. The
// invitations travel through the stand-in server (/stub/rtm/invite/*), where the console plays
// the peer.
package io.agora.rtm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.agora.internal.StubLink;

/**
 * Sends, cancels, accepts and refuses call invitations for the user logged in on its
 * {@link RtmClient}, and reports what the peers do with them to its {@link RtmCallEventListener}.
 */
public class RtmCallManager {

    private final RtmClient client;

    /** Invitations by the server's id; filled on the link's thread before the next poll. */
    private final Map<String, LocalInvitation> localInvitations = new ConcurrentHashMap<>();

    private final Map<String, RemoteInvitation> remoteInvitations = new ConcurrentHashMap<>();

    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /** Rings the callee; {@code callback} hears whether the invitation went out. */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        String userId = client.getUserId();
        if (userId == null) {
            fail(callback, 102, "Not logged in");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("calleeId", invitation.getCalleeId());
        body.addProperty("content", invitation.getContent());
        StubLink link = client.link();
        // Unlike the Agora SDK, nothing in this class times a sent invitation out; a failure such
        // as expiry reaches the listener only when the server queues a localInvitationFailure
        // event for it.
        link.execute(() -> {
            try {
                JsonElement data = link.callNow("/stub/rtm/invite/send", body);
                invitation.invitationId = data.getAsJsonObject().get("invitationId").getAsString();
                localInvitations.put(invitation.invitationId, invitation);
                link.runOnMain(() -> succeed(callback));
            } catch (StubLink.StubError error) {
                link.runOnMain(() -> fail(callback, error.code, error.getMessage()));
            }
        });
    }

    /** Withdraws an invitation that was sent. */
    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null || invitation.invitationId == null) {
            fail(callback, 1, "The invitation was not sent");
            return;
        }
        answer("/stub/rtm/invite/cancel", invitation.invitationId, null, callback);
    }

    /** Takes the call; the caller sees the invitation accepted with its response. */
    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer("/stub/rtm/invite/accept", invitation.invitationId, invitation.getResponse(), callback);
    }

    /** Turns the call down; the caller sees the invitation refused with its response. */
    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer("/stub/rtm/invite/refuse", invitation.invitationId, invitation.getResponse(), callback);
    }

    private void answer(String path, String invitationId, String response, ResultCallback<Void> callback) {
        String userId = client.getUserId();
        if (userId == null) {
            fail(callback, 102, "Not logged in");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("invitationId", invitationId);
        if (response != null) {
            body.addProperty("response", response);
        }
        client.link().call(path, body, new StubLink.Callback() {
            @Override
            public void onResult(JsonElement data) {
                succeed(callback);
            }

            @Override
            public void onError(StubLink.StubError error) {
                fail(callback, error.code, error.getMessage());
            }
        });
    }

    /**
     * Takes one invitation event from the server's queue (on the link's thread) and reports it to
     * the listener on the main thread.
     */
    void onServerEvent(JsonObject event) {
        String type = string(event, "type");
        String id = string(event, "invitationId");
        if (type.startsWith("localInvitation")) {
            LocalInvitation invitation = localInvitations.get(id);
            if (invitation == null) {
                return;
            }
            client.link().runOnMain(() -> dispatchLocal(type, invitation, event));
        } else if (type.startsWith("remoteInvitation")) {
            RemoteInvitation invitation = remoteInvitations.get(id);
            if (invitation == null) {
                if (!"remoteInvitationReceived".equals(type)) {
                    return;
                }
                invitation = new RemoteInvitation(id, string(event, "callerId"), string(event, "content"));
                remoteInvitations.put(id, invitation);
            }
            RemoteInvitation remote = invitation;
            client.link().runOnMain(() -> dispatchRemote(type, remote, event));
        }
    }

    private void dispatchLocal(String type, LocalInvitation invitation, JsonObject event) {
        RtmCallEventListener target = listener;
        if (target == null) {
            return;
        }
        switch (type) {
            case "localInvitationReceivedByPeer":
                target.onLocalInvitationReceivedByPeer(invitation);
                break;
            case "localInvitationAccepted":
                invitation.setResponse(string(event, "response"));
                localInvitations.remove(invitation.invitationId);
                target.onLocalInvitationAccepted(invitation, invitation.getResponse());
                break;
            case "localInvitationRefused":
                invitation.setResponse(string(event, "response"));
                localInvitations.remove(invitation.invitationId);
                target.onLocalInvitationRefused(invitation, invitation.getResponse());
                break;
            case "localInvitationCanceled":
                localInvitations.remove(invitation.invitationId);
                target.onLocalInvitationCanceled(invitation);
                break;
            case "localInvitationFailure":
                localInvitations.remove(invitation.invitationId);
                target.onLocalInvitationFailure(invitation, event.has("errorCode") ? event.get("errorCode").getAsInt() : 0);
                break;
            default:
                break;
        }
    }

    private void dispatchRemote(String type, RemoteInvitation invitation, JsonObject event) {
        RtmCallEventListener target = listener;
        if (target == null) {
            return;
        }
        switch (type) {
            case "remoteInvitationReceived":
                target.onRemoteInvitationReceived(invitation);
                break;
            case "remoteInvitationAccepted":
                remoteInvitations.remove(invitation.invitationId);
                target.onRemoteInvitationAccepted(invitation);
                break;
            case "remoteInvitationRefused":
                remoteInvitations.remove(invitation.invitationId);
                target.onRemoteInvitationRefused(invitation);
                break;
            case "remoteInvitationCanceled":
                remoteInvitations.remove(invitation.invitationId);
                target.onRemoteInvitationCanceled(invitation);
                break;
            case "remoteInvitationFailure":
                remoteInvitations.remove(invitation.invitationId);
                target.onRemoteInvitationFailure(invitation, event.has("errorCode") ? event.get("errorCode").getAsInt() : 0);
                break;
            default:
                break;
        }
    }

    private static String string(JsonObject event, String key) {
        JsonElement value = event.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
