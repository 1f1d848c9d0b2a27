/*
 * Delivers each value set on this LiveData at most once: setValue raises the shared pending flag,
 * and every observer passed to observe is wrapped so it forwards a change only if it atomically
 * clears that flag.
 */
package com.velronor.calories.rxbus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {


    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe( @NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        hasActiveObservers();
        //使用AtomicBoolean进行设置事件消费，这样可以保证事件不会被重复消费
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Because the flag is per instance, not per observer, only the first wrapper
                // dispatched for a value delivers it, and a re-subscribing observer gets no
                // replay.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue( @Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

}
