package com.velronor.calories.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.velronor.calories.rxbus.event.SingleLiveEvent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Base view model of the data-bound screens. M is the repository it works through (kept in
 * {@link #model}). It observes the lifecycle of the screen that holds it, and asks that screen for
 * UI work (loading dialog, toast, opening a screen, finishing) through the one-shot events of
 * {@link #getEvents()}, which BaseActivity and BaseFragment observe.
 *
 * <p>Bus subscriptions go in {@link #registerEvents()} and are released in
 * {@link #unregisterEvents()}: the first runs when the screen starts the view model
 * ({@link #start()}), the second when the screen releases it ({@link #release()}) or, at the
 * latest, when the view model is cleared.
 */
public class BaseViewModel<M> extends AndroidViewModel implements LifecycleObserver {

    /**
     * The repository this view model reads and writes through.
     */
    public M model;

    private final UiEvents events = new UiEvents();

    private WeakReference<LifecycleProvider<?>> lifecycleProvider;

    private boolean started;

    /**
     * A view model without a repository; used when a screen has no view model of its own.
     */
    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * Keeps the screen (an RxActivity or RxFragment) so streams can be bound to its lifecycle.
     * Only a weak reference is kept: the view model outlives its screen on a configuration change.
     */
    public void attach(LifecycleProvider<?> provider) {
        lifecycleProvider = provider == null ? null : new WeakReference<LifecycleProvider<?>>(provider);
    }

    /**
     * The screen given to {@link #attach}, or null once it is gone or the view model is released.
     */
    @Nullable
    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider == null ? null : lifecycleProvider.get();
    }

    /**
     * Called by the screen once its views and data are set up. Registers the bus subscriptions;
     * a second call before {@link #release()} does nothing.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        registerEvents();
    }

    /**
     * Called by the screen when it is destroyed. Releases the bus subscriptions and forgets the
     * screen; {@link #start()} registers them again for a recreated screen.
     */
    public void release() {
        if (started) {
            started = false;
            unregisterEvents();
        }
        lifecycleProvider = null;
    }

    /**
     * Hook: subscribe to the event bus here. Keep each subscription so
     * {@link #unregisterEvents()} can release it.
     */
    public void registerEvents() {
    }

    /**
     * Hook: release the subscriptions made in {@link #registerEvents()}.
     */
    public void unregisterEvents() {
    }

    /**
     * Hook: receives the screen's intent extras or fragment arguments (may be null) after the
     * screen has set up its views and started this view model.
     */
    public void initArguments(@Nullable Bundle arguments) {
    }

    /**
     * Hook: reload what the screen shows. A page script asks for it through the bridge.
     */
    public void refresh() {
    }

    /**
     * Hook: set the screen's title. A page script asks for it through the bridge.
     */
    public void setTitle(String title) {
    }

    /**
     * Hook: run an action a page script asks this view model for (the request's parameters).
     */
    public void handleAction(Map<String, Serializable> params) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
    }

    // Lifecycle of the screen that holds this view model (the screen adds it as an observer).

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    // UI requests to the screen.

    public UiEvents getEvents() {
        return events;
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * Shows the screen's loading dialog with the given text (null or blank keeps the dialog's
     * current text).
     */
    public void showLoading(String text) {
        emit(events.loadingEvent, text);
    }

    public void dismissLoading() {
        emit(events.dismissEvent, null);
    }

    public void showToast(String text) {
        emit(events.toastEvent, text);
    }

    public void openActivity(Class<?> activityClass) {
        openActivity(activityClass, null);
    }

    public void openActivity(Class<?> activityClass, @Nullable Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventKeys.CLASS, activityClass);
        if (bundle != null) {
            params.put(EventKeys.BUNDLE, bundle);
        }
        emit(events.startActivityEvent, params);
    }

    /**
     * Opens the fragment with the given canonical class name in a BaseContainerActivity.
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, @Nullable Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(EventKeys.FRAGMENT, canonicalName);
        if (bundle != null) {
            params.put(EventKeys.BUNDLE, bundle);
        }
        emit(events.startContainerEvent, params);
    }

    public void finish() {
        emit(events.finishEvent, null);
    }

    public void onBackPressed() {
        emit(events.backPressedEvent, null);
    }

    /**
     * Sets the event at once on the main thread; from another thread it is posted there.
     */
    private static <T> void emit(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * Keys of the maps carried by the start-activity and start-container events.
     */
    public static final class EventKeys {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
        public static final String FRAGMENT = "FRAGMENT";

        private EventKeys() {
        }
    }

    /**
     * The one-shot events a view model sends its screen; each value reaches one observer once.
     */
    public static final class UiEvents {
        private final SingleLiveEvent<String> loadingEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startContainerEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> backPressedEvent = new SingleLiveEvent<>();

        /** Show the loading dialog; the value is its text (may be null). */
        public SingleLiveEvent<String> loadingEvent() {
            return loadingEvent;
        }

        /** Dismiss the loading dialog. */
        public SingleLiveEvent<Void> dismissEvent() {
            return dismissEvent;
        }

        /** Show a toast with the value as text. */
        public SingleLiveEvent<String> toastEvent() {
            return toastEvent;
        }

        /** Start the activity under {@link EventKeys#CLASS} with the extras under BUNDLE. */
        public SingleLiveEvent<Map<String, Object>> startActivityEvent() {
            return startActivityEvent;
        }

        /** Host the fragment named under {@link EventKeys#FRAGMENT} in a container activity. */
        public SingleLiveEvent<Map<String, Object>> startContainerEvent() {
            return startContainerEvent;
        }

        /** Finish the screen. */
        public SingleLiveEvent<Void> finishEvent() {
            return finishEvent;
        }

        /** Act as if back was pressed. */
        public SingleLiveEvent<Void> backPressedEvent() {
            return backPressedEvent;
        }
    }
}
