/*
 * Base observer for bus events: subclasses implement onEvent, whose exceptions are printed and
 * swallowed so later events still arrive, while stream errors are printed and completion is
 * ignored.
 */
package app.events;

import io.reactivex.observers.DisposableObserver;

public abstract class EventSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T event) {
        try {
            onEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onEvent(T event);
}
