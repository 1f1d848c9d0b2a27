/*
 * Adapts a string-based PersistentQueue to PayloadQueue: each payload is stored as the string form
 * of its body and rebuilt from that JSON on read. Change events from the persistent queue are
 * forwarded to the registered QueueObserver instances. Every PayloadQueue method is synchronized
 * on this object and delegates to queue, which only reports changes once the first subscribe
 * installs this object as its listener.
 */
package app.payloads;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.payload.internal.Payload;

import app.queue.PersistentQueue;
import app.queue.PersistentQueueFactory;
import app.queue.QueueAction;
import app.queue.QueueListener;

import json.JsonPreferenceStore;

import dispatch.Dispatcher;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Payload 队列，将 Payload 的 body 序列化后存入 {@link PersistentQueue}。
 */
@AnyThread
public final class SessionPayloadQueue implements PayloadQueue, QueueListener {
    @NonNull
    public final PersistentQueue queue;
    @NonNull
    public final List<QueueObserver> observers;
    public boolean subscribed;


    @WorkerThread
    public SessionPayloadQueue(@NonNull Context context,
                               @NonNull Dispatcher sessionConfig,
                               @NonNull String fileName,
                               int queueMaxItems) {
        // A synchronized list because onQueueChanged reads it without holding this object's lock.
        this.observers = Collections.synchronizedList(new ArrayList<>());
        this.subscribed = false;
        this.queue = PersistentQueueFactory.create(
                context, sessionConfig, fileName, queueMaxItems);
    }

    @NonNull
    @WorkerThread
    public static PayloadQueue create(@NonNull final Context context,
                                      @NonNull final Dispatcher sessionConfig,
                                      @NonNull final String fileName,
                                      final int queueMaxItems) {
        return new SessionPayloadQueue(context,
                sessionConfig,
                fileName,
                queueMaxItems);
    }

    @Override
    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    @Nullable
    public synchronized PayloadSender get() {
        String entry = queue.get();
        if (entry == null) {
            return null;
        }
        // Rebuilds a payload from the stored body JSON; get leaves the head in place, and remove
        // is what drops it.
        return Payload.buildWithJson(JsonPreferenceStore.parseOrEmpty(entry));
    }

    @Override
    public synchronized boolean add(@NonNull PayloadSender payload) {
        // Only the body is stored, so headers or data not carried in the body are not kept; the
        // result is whatever queue.add reports.
        return queue.add(payload.getBody().toString());
    }

    @Override
    public synchronized int length() {
        return queue.length();
    }

    @Override
    public synchronized void subscribe(@NonNull QueueObserver observer) {
        // Removing first keeps each observer in the list once, and re-subscribing moves it to the
        // end of the notification order.
        observers.remove(observer);
        observers.add(observer);

        // 首次订阅时才向底层队列注册监听
        if (subscribed == false) {
            this.queue.setListener(this);
            subscribed = true;
        }
    }

    @Override
    public synchronized long getOldestAge() {
        return queue.getOldestAge();
    }

    @Override
    public synchronized void clear() {
        queue.clear();
    }

    @Override
    public synchronized void remove() {
        queue.remove();
    }

    @Override
    public void onQueueChanged(@NonNull PersistentQueue queue, @NonNull QueueAction queueAction) {
        // Iterates the result of JsonUtils.snapshot over observers and passes this adapter, not
        // the persistent queue, to each observer with the same action.
        final List<QueueObserver> queueObservers = JsonUtils.snapshot(observers);
        if (queueObservers.isEmpty()) {
            return;
        }
        for (QueueObserver queueObserver : queueObservers) {
            queueObserver.onQueueChanged(this, queueAction);
        }
    }

    @Override
    public synchronized void removeEntry(@NonNull PayloadSender payload) {
        // Matches by body string, so the entry removed is one whose stored text equals this
        // payload's body text.
        queue.removeEntry(payload.getBody().toString());
    }
}
