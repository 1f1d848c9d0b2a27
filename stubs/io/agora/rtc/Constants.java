// Stand-in for io.agora.rtc.Constants of the Agora RTC SDK (3.x), which is not served. Holds the
// constants the app uses, with the SDK's values.
package io.agora.rtc;

/**
 * Channel profiles and client roles.
 */
public final class Constants {

    private Constants() {
    }

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
