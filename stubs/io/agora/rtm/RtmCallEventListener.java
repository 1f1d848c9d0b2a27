// Stand-in for io.agora.rtm.RtmCallEventListener of the Agora RTM SDK (1.x), which is not served.
package io.agora.rtm;

/**
 * Receives what happens to the call invitations of an {@link RtmCallManager}, on the main thread.
 * Failure codes are Agora's: a local invitation fails with 1 (peer offline), 2 (no answer),
 * 3 (expired) or 4 (not logged in); a remote one with 3 (expired).
 */
public interface RtmCallEventListener {

    void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation);

    void onLocalInvitationAccepted(LocalInvitation localInvitation, String response);

    void onLocalInvitationRefused(LocalInvitation localInvitation, String response);

    void onLocalInvitationCanceled(LocalInvitation localInvitation);

    void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode);

    void onRemoteInvitationReceived(RemoteInvitation remoteInvitation);

    void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation);

    void onRemoteInvitationRefused(RemoteInvitation remoteInvitation);

    void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation);

    void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode);
}
