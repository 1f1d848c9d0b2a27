/*
 * Drives both sides of a one-to-one call in two stages each. The first stage is a request to the
 * app's API service; if it succeeds, the second is a step on the RtcEngine2 singleton, which sends
 * a message, cancels, leaves or joins. Every outcome goes to the one shared listener field: either
 * the channel data or an error item tagged with a code that names the failed stage, and a null
 * listener drops the result. Results arrive later through RxUtils.schedulersTransformer and the
 * engine's callbacks, so a listener swapped or cleared meanwhile gets the reply, or nothing.
 * pendingCancelReason links sendInvite and cancelRequest when a hang-up comes before the invite
 * has gone out.
 */
package app.call;

import com.obmenex.live.basebean.AnswerCallModel;
import com.obmenex.live.basebean.request.RequestInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import network.BaseObserver;
import network.ResultCallback2;
import network.RxUtils;

import apiservice.ApiServiceImpl;

import app.common.JsonUtils;

import app.rtc.RtcChannelCallback;
import app.rtc.RtcEngine2;

public class CallInviteManager {

    /**
     * The single receiver of every result below. Each callback checks it for null when the reply
     * arrives, not when the request was made, so replacing it mid-request redirects that request's
     * result to the new receiver.
     */
    public RtcChannelCallback listener;

    /**
     * The reason of a cancel asked for while the invite was still on its way (no channel data
     * yet), or null. The invite is withdrawn through {@link #cancelRequest} as soon as it has gone
     * out, even when the screen that asked is gone.
     */
    public String pendingCancelReason;

    /**
     * Registers with the engine only and leaves listener unchanged, so the results of this class's
     * own requests do not reach callback through this path.
     */
    public void registerCallback(RtcChannelCallback callback) {
        RtcEngine2.getInstance().registerCallback(callback);
    }

    /**
     * Stops telling {@code callback}, here and in the engine; a callback set since by another
     * screen stays.
     */
    public void unregisterCallback(RtcChannelCallback callback) {
        if (listener == callback) {
            listener = null;
        }
        RtcEngine2.getInstance().unregisterCallback(callback);
    }

    /**
     * The API creates the channel, and a failure there is reported as 10001. The returned channel
     * data is then sent as JSON in a message to the requested user, and a failure there is
     * reported as 1000. The listener gets onChannelUpdated only after that message is delivered,
     * and only when no cancel is pending.
     */
    public void sendInvite(ApiServiceImpl mApiService, RequestInviteData data) {
        mApiService.requestInviteChannel(data)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<RtcChannelData>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onRtcError(10001, new ErrorItem(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(RtcChannelData channelData) {
                        // Copied from the request before serializing, so these fields travel
                        // inside the message JSON to the other user.
                        channelData.setTo1V1Type(data.getTo1V1Type());
                        channelData.setPageSource(data.getSource());
                        String infoJson = JsonUtils.toJson(channelData);
                        RtcEngine2.getInstance().sendMessage(data.getToUserId(), infoJson, new ResultCallback2<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                // Checked only after delivery, because withdrawing needs the
                                // channel id that this response carries; when a cancel is pending,
                                // the listener hears the cancel's outcome instead of
                                // onChannelUpdated.
                                if (pendingCancelReason != null) {
                                    // The user hung up before the channel data arrived.
                                    cancelRequest(mApiService, channelData.getId(), pendingCancelReason);
                                } else if (listener != null)
                                    listener.onChannelUpdated(channelData);
                            }

                            @Override
                            public void onError(ErrorItem error) {
                                if (listener != null)
                                    listener.onRtcError(1000, error);
                            }
                        });
                    }
                });
    }

    /**
     * Resends known channel data to its target user without any API call, using the same message
     * path and the same error code 1000 as the second stage of sendInvite.
     */
    public void sendChannelInfo(RtcChannelData data) {
        String infoJson = JsonUtils.toJson(data);
        RtcEngine2.getInstance().sendMessage(data.getToUserId(), infoJson, new ResultCallback2<Void>() {
            @Override
            public void onSuccess(Void unused) {
                if (listener != null)
                    listener.onChannelUpdated(data);
            }

            @Override
            public void onError(ErrorItem error) {
                if (listener != null)
                    listener.onRtcError(1000, error);
            }
        });
    }


    /**
     * Points this class's listener and the engine's callback at the same object, so engine events
     * and this class's results reach one receiver.
     */
    public void setListener(RtcChannelCallback callback) {
        this.listener = callback;
        RtcEngine2.getInstance().setCallback(listener);
    }

    /**
     * The engine's cancelCall runs only after the server accepted the update; the API failure is
     * reported as 10003 and the engine failure as 1001. On success the listener's onTokenExpired
     * is called with channelName.
     */
    public void cancelRequest(ApiServiceImpl mApiService, String toUserId, String channelName) {
        mApiService.updateSetting(toUserId, channelName)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onRtcError(10003, new ErrorItem(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        RtcEngine2.getInstance().cancelCall(new ResultCallback2<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                if (listener != null)
                                    listener.onTokenExpired(channelName);
                            }

                            @Override
                            public void onError(ErrorItem error) {
                                if (listener != null)
                                    listener.onRtcError(1001, error);
                            }
                        });
                    }
                });

    }

    /**
     * Ends a joined call. channelName goes to the API delete (failure 10004) and rtcChannelName
     * goes to the engine's leaveChannel (failure 2001); onRoomLeft is called only after both
     * succeed.
     */
    public void leaveRoom(ApiServiceImpl mApiService, String toUserId, String channelName, String rtcChannelName) {
        mApiService.deleteSetting(toUserId, channelName)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onRtcError(10004, new ErrorItem(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(NullResult result) {
                        RtcEngine2.getInstance().leaveChannel(rtcChannelName, new ResultCallback2<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                if (listener != null)
                                    listener.onRoomLeft();
                            }

                            @Override
                            public void onError(ErrorItem error) {
                                if (listener != null)
                                    listener.onRtcError(2001, error);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the answer credentials by channel id (failure 10002), then joins through the engine
     * (failure 2000). The listener's onChannelJoined receives the same data object, now filled in.
     */
    public void acceptCall(ApiServiceImpl mApiService, RtcChannelData data) {
        mApiService.fetchAnswerCall(data.getId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<AnswerCallModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onRtcError(10002, new ErrorItem(code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(AnswerCallModel model) {
                        // The caller's data object is changed in place, so anyone holding it sees
                        // the new channel name, token and uid even if the join then fails.
                        data.setRtcChannelName(model.getRtcChannelNameAnswerCall());
                        data.setRtcToken(model.getRtcTokenAnswerCall());
                        data.setRtcUid(model.getRtcUidAnswerCall());
                        RtcEngine2.getInstance().joinChannel(new ResultCallback2<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                if (listener != null)
                                    listener.onChannelJoined(data);
                            }

                            @Override
                            public void onError(ErrorItem error) {
                                if (listener != null)
                                    listener.onRtcError(2000, error);
                            }
                        });
                    }
                });
    }

}
