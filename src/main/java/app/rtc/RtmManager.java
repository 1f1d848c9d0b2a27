/*
 * Owns the process-wide RTM client: it creates the client with the configured app id, logs in and
 * out, and turns incoming peer messages into app events. Each message is tracked in analytics, and
 * texts that are not notify payloads stop there. Notifications are parsed once to read their event
 * type, then parsed again with a typed payload. Match, sales call, sales notice, recharge and VIP
 * types go to registered RtmNotifyListeners; red-dot, channel-close and popup types are posted on
 * the app EventBus or saved to the cache. Connection state changes are pushed to LoginSession.
 */
package app.rtc;

import android.content.Context;
import android.util.Log;

import com.obmenex.live.basebean.ChargeStatusModel;
import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.CloseNotificationModel;
import com.obmenex.live.basebean.rt.PopData;
import com.obmenex.live.basebean.rt.RtmMarketCallModel;
import com.obmenex.live.basebean.rt.RtmMatchModel;
import com.obmenex.live.basebean.rt.RtmNotifyModel;
import com.obmenex.live.event.RtcUserCallRecordsEvent;
import com.obmenex.live.event.RtmMsgEvent;
import com.velronor.calories.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import cache.CacheManager;
import cache.CacheStore;
import app.call.InitManager;
import app.call.LoginSession;
import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.Logger2;
import app.common.TextChecks;
import app.events.EventBus;

public class RtmManager {

    public static final String TAG = "rgz";

    public static String getTag() {
        return TAG;
    }

    /**
     * dispatchNotify notifies these synchronously in registration order; the list is
     * unsynchronized, so a listener added twice is called twice.
     */
    public final List<RtmNotifyListener> listeners = new ArrayList<>();
    public RtmClient rtmClient;
    public Context context;

    public static RtmManager instance;

    /**
     * The instance is created lazily and without synchronization, so this assumes first access
     * comes from a single thread.
     */
    public static RtmManager getInstance() {
        if (instance == null) {
            instance = new RtmManager();
        }
        return instance;
    }


    /**
     * The context is stored first because createClient reads it. The RTM client is created before
     * RtcEngine2 is initialized, and a failure in either becomes an unchecked exception holding
     * the stack trace.
     */
    public void init(Context context) {
        this.context = context;
        try {
            String agoraAppId = InitManager.getInstance().getInitModel().getInitConfigInit().getAgoraAppIdInitConfig();
            createClient(agoraAppId);

            RtcEngine2.getInstance().init();
        } catch (Exception e) {
            Log.getStackTraceString(e);
            throw new RuntimeException("NEED TO check rtm sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    public void addListener(RtmNotifyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RtmNotifyListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs init with the application context whenever the client is still null, so the first
     * caller can trigger client creation and RtcEngine2 setup.
     */
    public RtmClient getRtmClient() {
        if (rtmClient == null) {
            init(BaseApplication.getApplication());
        }
        return rtmClient;
    }

    /**
     * Without a client this returns silently and the callback is never invoked; unlike
     * getRtmClient, it does not create a client.
     */
    public void logout(ResultCallback<Void> resultCallback) {
        if (rtmClient != null) {
            rtmClient.logout(resultCallback);
        }
    }

    /**
     * As with logout, no client means no login attempt and no callback, so init or getRtmClient
     * must run first.
     */
    public void login(String authToken, String userId, ResultCallback<Void> resultCallback) {
        if (rtmClient != null) {
            rtmClient.login(authToken, userId, resultCallback);
        }
    }


    public final void createClient(String agoraAppId) {
        // Every callback below runs on whichever thread the RTM SDK delivers it; nothing here
        // switches threads before touching listeners, EventBus or the cache.
        rtmClient = RtmClient.createInstance(context, agoraAppId, new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
                Logger2.logWarning(getTag(), "-->onConnectionStateChanged state = " + state + ", reason = " + reason);
                // The raw state code is passed through unchanged; the reason is only logged.
                LoginSession.getInstance().setState(state);
            }

            @Override
            public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                Logger2.logWarning(getTag(), "-->onMessageReceived");
                // Empty messages and blank texts are dropped before any content logging or
                // analytics.
                if (EmptyChecks.isEmpty(rtmMessage) || TextChecks.isBlank(rtmMessage.getText())) {
                    return;
                }
                Logger2.logWarning(getTag(), "-->onMessageReceived" + JsonUtils.toJson(rtmMessage));
                // Texts that are not notify payloads are only reported to analytics with the raw
                // text and go no further.
                if (!TextChecks.isNotifyPayload(rtmMessage.getText())) {
                    Analytics.getInstance().track("B00011", "callback", rtmMessage.getText());
                    return;
                }

                //object是通知
                RtmNotifyModel model = JsonUtils.fromJson(rtmMessage.getText(), RtmNotifyModel.class);
                // The first parse reads only the event type. Every case below reuses it, and an
                // unmatched type is tracked but otherwise ignored.
                Analytics.getInstance().track("B00011", "callback", model.getEventTypeRtmNotify());

                // Event types match case-insensitively. Each typed case re-parses the full text
                // with Gson so the payload gets its concrete model before dispatch.
                if ("RTC_MATCH_NOTIFY".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    //当消息为 {"eventType": "RTC_MATCH_NOTIFY"} 时,
                    //触发全局监听代码
                    RtmNotifyModel<RtmMatchModel> notify = new Gson().fromJson(rtmMessage.getText(), new TypeToken<RtmNotifyModel<RtmMatchModel>>() {
                    }.getType());
                    dispatchNotify(notify);
                } else if ("RTC_EVENT_SALES_CALL".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    //接受呼叫，营销消息
                    RtmNotifyModel<RtmMarketCallModel> notify = new Gson().fromJson(rtmMessage.getText(), new TypeToken<RtmNotifyModel<RtmMarketCallModel>>() {
                    }.getType());
                    dispatchNotify(notify);
                } else if ("RTC_SALES_NOTICE".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    //营销消息
                    RtmNotifyModel<RtmMarketCallModel> notify = new Gson().fromJson(rtmMessage.getText(), new TypeToken<RtmNotifyModel<RtmMarketCallModel>>() {
                    }.getType());
                    dispatchNotify(notify);
                } else if ("RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    //充值成功
                    RtmNotifyModel<ChargeStatusModel> notify = new Gson().fromJson(rtmMessage.getText(), new TypeToken<RtmNotifyModel<ChargeStatusModel>>() {
                    }.getType());
                    dispatchNotify(notify);
                } else if ("UP_EVENT_OPEN_VIP_SUCCESS".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    //更新VIP
                    RtmNotifyModel<ChargeVipStatusModel> notify = new Gson().fromJson(rtmMessage.getText(), new TypeToken<RtmNotifyModel<ChargeVipStatusModel>>() {
                    }.getType());
                    dispatchNotify(notify);
                } else if ("UP_EVENT_VIP_EXPIRE".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    //更新VIP
                    RtmNotifyModel<ChargeVipStatusModel> notify = new Gson().fromJson(rtmMessage.getText(), new TypeToken<RtmNotifyModel<ChargeVipStatusModel>>() {
                    }.getType());
                    dispatchNotify(notify);
                } else if ("APP_RED_DOT".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    // The payload is read as a list of strings. Each USER_RTC_CALL_RECORDS entry
                    // posts the call-records event and saves it to the cache, so duplicate entries
                    // repeat both steps.
                    List<String> list_key = JsonUtils.parseList(model.getPayload(), String.class);
                    if (EmptyChecks.isEmpty(list_key)) {
                        return;
                    }
                    for (String key : list_key) {
                        if (key.equals("USER_RTC_CALL_RECORDS")) {
                            //发出消息
                            EventBus.getInstance().post(new RtcUserCallRecordsEvent(true));
                            //存储为true
                            CacheStore.save(CacheManager.callRecordsKey().withValue(JsonUtils.toJson(new RtcUserCallRecordsEvent(true))));
                        }
                    }
                } else if ("RTC_CHANNEL_CLOSE".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    // The payload is serialized back to JSON and parsed again, so whatever shape
                    // the raw model holds becomes a CloseNotificationModel.
                    CloseNotificationModel closeNotificationModel = JsonUtils.fromJson(JsonUtils.toJson(model.getPayload()), CloseNotificationModel.class);
                    if (EmptyChecks.isEmpty(closeNotificationModel)) {
                        return;
                    }
                    if (TextChecks.isBlank(closeNotificationModel.getReasonCloseNotification())) {
                        return;
                    }
                    // Reason matching is case-sensitive, unlike the event type: "noBalance" posts
                    // code 70008, "close" posts 70009, and any other reason is ignored.
                    if (closeNotificationModel.getReasonCloseNotification().equals("noBalance")) {
                        EventBus.getInstance().post(new RtmMsgEvent(70008, closeNotificationModel.getReasonCloseNotification(), closeNotificationModel.getChannelNameCloseNotification()));
                    } else if (closeNotificationModel.getReasonCloseNotification().equals("close")) {
                        EventBus.getInstance().post(new RtmMsgEvent(70009, closeNotificationModel.getReasonCloseNotification(), closeNotificationModel.getChannelNameCloseNotification()));
                    }
                } else if ("APP_POPUP_EVENT".equalsIgnoreCase(model.getEventTypeRtmNotify())) {
                    // Same JSON round trip as above, then the PopData itself is posted as the
                    // event with no further checks.
                    PopData popData = new Gson().fromJson(JsonUtils.toJson(model.getPayload()), PopData.class);
                    EventBus.getInstance().post(popData);
                }
            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
                // Presence changes, token expiry and the expiry warning below are only logged; no
                // token renewal happens in this class.
                Logger2.logWarning(getTag(), "-->onPeersOnlineStatusChanged");
            }

            @Override
            public void onTokenExpired() {
                Logger2.logWarning(getTag(), "-->onTokenExpired");
            }

            @Override
            public void onTokenPrivilegeWillExpire() {
                Logger2.logWarning(getTag(), "-->onTokenPrivilegeWillExpire");
            }
        });
    }

    //遍历分发RTM通知
    public void dispatchNotify(RtmNotifyModel model) {
        // Only the typed branches reach listeners. Red-dot, close and popup events go through
        // the app EventBus instead. Changing the list from inside onRtmNotify throws
        // ConcurrentModificationException.
        for (RtmNotifyListener listener : listeners) {
            // An exception thrown by one listener stops delivery to the listeners after it.
            listener.onRtmNotify(model);
        }
    }
}
