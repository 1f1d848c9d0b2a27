// Stand-in for io.agora.rtm.RtmClientListener of the Agora RTM SDK (1.x), which is not served. Only
// the callbacks the app implements are declared.
package io.agora.rtm;

import java.util.Map;

/**
 * Receives the connection state and the peer messages of an {@link RtmClient}, on the main thread.
 */
public interface RtmClientListener {

    /**
     * The connection moved to {@code state} (1 disconnected, 2 connecting, 3 connected) for
     * {@code reason} (1 login, 2 login success, 3 login failure, 6 logout).
     */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();
}
