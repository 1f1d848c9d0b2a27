package com.velronor.calories.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.data.Result;
import com.velronor.calories.jsbridge.ResultCallback;
import com.velronor.calories.model.BaseWebNotifyEvent;
import com.velronor.calories.model.FileModel;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import java.util.List;

import app.api.ApiRepository;
import app.common.Logger2;
import app.common.ValueReader;
import app.events.EventBus;
import app.events.EventBusHelper;
import app.jsbridge.PendingCall;
import app.progress.ProgressSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import network.ResultObserver;
import network.RxUtils;
import okhttp3.MultipartBody;

/**
 * View model of the web container (BaseWebActivity, BaseWebFragment). It serves the page's bridge
 * calls ({@link app.jsbridge.WebBridge}): a {@code call} becomes a {@link PendingCall} on
 * {@link #jsCallEvent}, which the screen runs through the route table; a {@code request} is sent
 * to the backend. It relays the bus's {@link BaseWebNotifyEvent}s to the page
 * ({@link #notifyEvent}) and holds the page's {@link WebConfig}.
 */
public class BaseWebViewModel extends BaseViewModel<ApiRepository> {
    public static final String TAG = "BaseWebViewModel";

    /** A page's call waiting to be run by the screen (which knows the context). */
    public final SingleLiveEvent<PendingCall> jsCallEvent = new SingleLiveEvent<>();

    /** A notice for the page. */
    public final SingleLiveEvent<BaseWebNotifyEvent> notifyEvent = new SingleLiveEvent<>();

    /** Asks the screen to reload the page. */
    public final SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    private final WebConfig webConfig = new WebConfig();


    private Disposable notifySubscription;

    public BaseWebViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);
    }

    public WebConfig getWebConfig() {
        return webConfig;
    }

    /**
     * Reads the page settings from the address under "url" (activity extras or fragment
     * arguments).
     */
    @Override
    public void initArguments(@Nullable Bundle arguments) {
        webConfig.applyUrl(ValueReader.getBundleString(arguments, "url"));
    }

    /**
     * A page's {@code call}: msg is the route call (path and query); the answer is the route's
     * {@link Result} as JSON. The call is handed to the screen on the main thread, one by one.
     */
    public void handleCall(String msg, ResultCallback<String> callback) {
        PendingCall call = new PendingCall(msg, callback);
        BaseApplication.mainHandler.post(() -> jsCallEvent.setValue(call));
    }

    /**
     * A page's {@code request}: msg is JSON {@code {"url": "/api/...", "params": {...}}}; the
     * request is posted to the backend with params as its JSON body, and the backend's answer
     * ({@code {code,msg,data}}) goes back to the page as it came. A bad msg or a failed request is
     * answered with a failure result (code 1000).
     */
    public void handleRequest(String msg, ResultCallback<String> callback) {
        String url;
        JsonObject params;
        try {
            JsonObject request = JsonParser.parseString(msg).getAsJsonObject();
            url = request.has("url") ? request.get("url").getAsString() : null;
            JsonElement body = request.get("params");
            params = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            callback.onResult(Result.failStr("bad request: " + e.getMessage()));
            return;
        }
        if (url == null || url.isEmpty()) {
            callback.onResult(Result.failStr("bad request: no url"));
            return;
        }
        model.postJson(url, params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(String result) {
                        callback.onResult(result);
                    }
                });
    }

    /**
     * Uploads files (multipart parts) to the backend's resource store; subscriber receives the
     * stored files or the failure.
     */
    public void uploadParts(List<MultipartBody.Part> parts, ProgressSubscriber<List<FileModel>> subscriber) {
        model.uploadFiles(parts)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void refresh() {
        BaseApplication.mainHandler.post(() -> reloadEvent.setValue(null));
    }

    @Override
    public void setTitle(String title) {
        WebConfig.set(webConfig.getTitle(), title);
    }

    @Override
    public void registerEvents() {
        notifySubscription = EventBus.getInstance().observe(BaseWebNotifyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifyEvent::setValue,
                        e -> Logger2.logError(TAG, "-->notify event failed: " + e));
        EventBusHelper.subscribe(notifySubscription);
    }

    @Override
    public void unregisterEvents() {
        EventBusHelper.unsubscribe(notifySubscription);
        notifySubscription = null;
    }
}
