// Stand-in for io.agora.rtm.RemoteInvitation of the Agora RTM SDK (1.x), which is not served.
package io.agora.rtm;

/**
 * A call invitation a peer sent to this user (see {@link RtmCallManager}).
 */
public class RemoteInvitation {

    final String invitationId;

    private final String callerId;

    private final String content;

    private String response = "";

    RemoteInvitation(String invitationId, String callerId, String content) {
        this.invitationId = invitationId;
        this.callerId = callerId;
        this.content = content == null ? "" : content;
    }

    public String getCallerId() {
        return callerId;
    }

    /** The text the caller sent with the invitation. */
    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    /** The answer text the caller receives when this user accepts or refuses. */
    public void setResponse(String response) {
        this.response = response == null ? "" : response;
    }
}
