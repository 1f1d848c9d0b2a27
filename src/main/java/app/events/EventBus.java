/*
 * Carries app-wide events over RxJava: post pushes any object into one serialized PublishSubject
 * and observe returns only events of the given type. Subscribers receive only events posted after
 * they subscribe; nothing is replayed.
 */
package app.events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {

    public static volatile EventBus instance;

    public final Subject<Object> relay = PublishSubject.create().toSerialized();

    public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    /**
     * Double-checked creation on the volatile field yields one shared instance.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        relay.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return relay.ofType(eventType);
    }

    public void clearStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }
}
