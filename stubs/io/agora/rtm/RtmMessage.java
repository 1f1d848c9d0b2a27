// Stand-in for io.agora.rtm.RtmMessage of the Agora RTM SDK (1.x), which is not served.
package io.agora.rtm;

/**
 * A text message received from a peer.
 */
public class RtmMessage {

    private final String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
