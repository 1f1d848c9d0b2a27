package com.obmenex.live.vccommonmanager.service;

import androidx.annotation.NonNull;

import config.AdInfoHolder;

import com.obmenex.live.app.MyApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.common.Logger2;

/**
 * Firebase creates this service and calls it when the registration token changes or a message
 * arrives.
 */
public class FCMService extends FirebaseMessagingService {
    /**
     * Firebase calls this when it issues a new registration token or replaces the old one. Only
     * the event is logged, never the token value.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Logger2.logWarning("FCMService", "-->Refreshed token");
        // A fresh token is forwarded every time, so whatever saveToken reaches always receives the
        // latest value.
        saveToken(token);
    }

    /**
     * The token is written to AdInfoHolder as the push token (fcmToken; token is the login token
     * sent with every request) before submitThirdInfo runs, so that call sends the new value with
     * the other ids. The method is final, so subclasses cannot reorder or skip these two steps.
     */
    public final void saveToken(String token) {
        AdInfoHolder.fcmToken = token;
        MyApplication.submitThirdInfo();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Logger2.logWarning("FCMService", "-->From: " + remoteMessage.getFrom());

        // A message can carry data, a notification, both, or neither, and each part is checked on
        // its own. An empty data map never reaches handleDataPayload.
        if (remoteMessage.getData().size() > 0) {
            Logger2.logWarning("FCMService", "-->Message data payload: " + remoteMessage.getData());

            handleDataPayload(remoteMessage.getData());
        }

        // getNotification returns null for messages without a notification block. Without this
        // check, calling getBody on such a message would throw.
        if (remoteMessage.getNotification() != null) {
            Logger2.logWarning("FCMService", "-->Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * The app has no push-driven screen: each data entry is logged.
     */
    public final void handleDataPayload(Map<String, String> data) {
        for (Map.Entry<String, String> entry : data.entrySet()) {
            Logger2.logWarning("FCMService", "-->data " + entry.getKey() + ": " + entry.getValue());
        }
    }

    /**
     * Firebase calls this when pending messages were dropped before delivery, so some earlier
     * messages never reach onMessageReceived.
     */
    @Override
    public void onDeletedMessages() {
        Logger2.logWarning("FCMService", "onDeletedMessages: ");
    }
}
