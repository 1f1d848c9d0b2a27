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
 * analytics.
 */
public class InstallReferrerHelper {

    public InstallReferrerClient referrerClient;
    public final Context context;

    /**
     * Connecting starts at construction; the result arrives later through the state listener.
     */
    public InstallReferrerHelper(Context context) {
        this.context = context;
        connect();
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
            CacheStore.put(CacheManager.create("INSTALL_REFERRER").setValue("true"));
            disconnect();
        } catch (RemoteException e) {
            Analytics.getInstance().report("B444444", "callback","RemoteException");
            e.printStackTrace();
        }
    }

    public final void connect() {
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes not listed here, such as DEVELOPER_ERROR, are ignored without a
                // report.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        //Connection established.
                        reportInstallReferrer();
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        //API not available on the current Play Store app.
                        Analytics.getInstance().report("B444444", "callback", responseCode + "");
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        //Connection could not be established.
                        Analytics.getInstance().report("B444444", "callback", responseCode + "");
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Analytics.getInstance().report("B444444", "callback", "not connected");
            }
        });
    }
}
