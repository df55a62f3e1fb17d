package analytics;

import mediautil.ListenerSet;

/** Hands the player's analytics events to the listeners added to it. */
public final class AnalyticsCollector extends ListenerSet {
    public EventTime currentEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int id, EventInvoker event) {
        sendEvent(id, event);
    }
}
