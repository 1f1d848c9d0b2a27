package app.events;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One shared ReleaseGroup holds the subscriptions; both methods ignore a null argument.
 */
public class EventBusHelper {
    public static final CompositeDisposable bus = new CompositeDisposable();


    public static void unsubscribe(Disposable event) {
        //--- check if it is not null
        if (event != null)
            bus.remove(event);
    }

    public static void subscribe(Disposable event) {
        //--- check if it is not null
        if (event != null)
            bus.add(event);
    }
}
