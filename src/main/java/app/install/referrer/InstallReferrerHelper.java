package app.install.referrer;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import analytics.Analytics;
import app.common.JsonUtils;
import app.common.Logger2;

import java.util.HashMap;
import java.util.Map;

import cache.CacheManager;
import cache.CacheStore;

/**
 * Reads the install referrer through the Play Install Referrer client and forwards it to
 * analytics, once per install: created at app start, it connects only while no referrer has been
 * reported yet (flag INSTALL_REFERRER in the cache).
 */
public class InstallReferrerHelper {

    /** Cache key of the flag set once the referrer has been reported. */
    public static final String KEY_REPORTED = "INSTALL_REFERRER";

    public InstallReferrerClient referrerClient;
    public final Context context;

    /**
     * Connecting starts at construction, unless the referrer was reported on an earlier start;
     * the result arrives later through the state listener.
     */
    public InstallReferrerHelper(Context context) {
        this.context = context;
        if (!isReported()) {
            connect();
        }
    }

    /**
     * Whether the referrer of this install has already been reported.
     */
    public static boolean isReported() {
        return "true".equals(CacheStore.get(CacheManager.create(KEY_REPORTED)));
    }

    public final void disconnect() {
        if (referrerClient != null) {
            referrerClient.endConnection();
        }
    }

    public final void reportInstallReferrer() {
        try {
            // Must run while the connection is open, which is why it is only called from the OK
            // branch and disconnect comes after the details are read.
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            // Both timestamps are in seconds, as the getter names state.
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

            Map<String, Object> map = new HashMap<>();
            map.put("url", referrerUrl);
            map.put("clickTime", referrerClickTime);
            map.put("installTime", appInstallTime);
            map.put("isLaunched", instantExperienceLaunched);

            String json = JsonUtils.toJson(map);
            Logger2.info("installClient",json);
            Analytics.getInstance().report("B666666", "callback",json);
            //标记上报成功
            CacheStore.put(CacheManager.create(KEY_REPORTED).setValue("true"));
            disconnect();
        } catch (RemoteException e) {
            Analytics.getInstance().report("B444444", "callback","RemoteException");
            e.printStackTrace();
            disconnect();
        }
    }

    public final void connect() {
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Every answer but OK is reported as B444444 with its code and ends the
                // connection; OK reads the details first and then ends it.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        //Connection established.
                        reportInstallReferrer();
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        //API not available on the current Play Store app.
                        Analytics.getInstance().report("B444444", "callback", responseCode + "");
                        disconnect();
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        //Connection could not be established.
                        Analytics.getInstance().report("B444444", "callback", responseCode + "");
                        disconnect();
                        break;

                    default:
                        // DEVELOPER_ERROR and any other code
                        Analytics.getInstance().report("B444444", "callback", responseCode + "");
                        disconnect();
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Analytics.getInstance().report("B444444", "callback", "not connected");
                disconnect();
            }
        });
    }
}
