package app.events;

import reactive.release.Releasable;
import reactive.release.ReleaseGroup;

/**
 * One shared ReleaseGroup holds the subscriptions; both methods ignore a null argument.
 */
public class EventBusHelper {
    public static final ReleaseGroup bus = new ReleaseGroup();


    public static void unsubscribe(Releasable event) {
        //--- check if it is not null
        if (event != null)
            bus.remove(event);
    }

    public static void subscribe(Releasable event) {
        //--- check if it is not null
        if (event != null)
            bus.add(event);
    }
}
