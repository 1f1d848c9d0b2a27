package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.Logger2;

/**
 * The app's event tracking: each event (an id such as "E00041", an action such as "click" or
 * "load", and an optional value) is logged and kept, newest last, up to {@link #MAX_EVENTS};
 * the oldest are dropped first.
 */
public final class Analytics {

    public static final String TAG = "Analytics";

    /** How many events are kept. */
    public static final int MAX_EVENTS = 500;

    private static final Analytics INSTANCE = new Analytics();

    private final List<Event> events = new ArrayList<>();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** Records one event. */
    public void track(String eventId, String action, String value) {
        Event event = new Event(eventId, action, value, System.currentTimeMillis());
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) {
                events.remove(0);
            }
            events.add(event);
        }
        Logger2.logIfEnabled(TAG, eventId + " " + action + " " + value);
    }

    /** Same as {@link #track}. */
    public void report(String eventId, String action, String value) {
        track(eventId, action, value);
    }

    /** Same as {@link #track}. */
    public void trackEvent(String eventId, String action, String value) {
        track(eventId, action, value);
    }

    /** Same as {@link #track}. */
    public void logEvent(String eventId, String action, String value) {
        track(eventId, action, value);
    }

    /** The recorded events, oldest first. */
    public List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** One tracked event. */
    public static final class Event {
        public final String eventId;
        public final String action;
        public final String value;
        public final long time;

        public Event(String eventId, String action, String value, long time) {
            this.eventId = eventId;
            this.action = action;
            this.value = value;
            this.time = time;
        }
    }
}
