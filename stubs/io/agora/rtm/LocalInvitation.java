// Stand-in for io.agora.rtm.LocalInvitation of the Agora RTM SDK (1.x), which is not served.
package io.agora.rtm;

/**
 * A call invitation this user sends to a peer (see {@link RtmCallManager}). The server gives it
 * its id once it is sent.
 */
public class LocalInvitation {

    private final String calleeId;

    private String content = "";

    private String response = "";

    volatile String invitationId;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    /** The text the callee receives with the invitation. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    /** The callee's answer text, once it accepted or refused. */
    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response == null ? "" : response;
    }
}
