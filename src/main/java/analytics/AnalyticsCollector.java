/*
 * Collects analytics events and passes each one to every ValueConsumer registered in the set.
 */
package analytics;

import mediautil.ListenerSet;

public final class AnalyticsCollector extends ListenerSet {
    public EventTime currentEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int id, EventInvoker event) {
        sendEvent(id, event);
    }
}
