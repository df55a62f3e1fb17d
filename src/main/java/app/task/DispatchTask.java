/*
 * Runnable that forwards a value and its kind to the player's AnalyticsCollector as event id 1031,
 * stamped with the collector's current EventTime.
 */
package app.task;

import analytics.AnalyticsCollector;
import analytics.EventInvoker;
import analytics.EventTime;
import player.ComponentListener;

final class DispatchTask implements Runnable {
    final EventDispatcher dispatcher;
    final Object value;
    final int kind;

    DispatchTask(EventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The dispatcher's listener must be a ComponentListener; any other type makes this cast
        // throw ClassCastException.
        AnalyticsCollector collector = ((ComponentListener) dispatcher.listener).player.analyticsCollector;
        EventTime eventTime = collector.currentEventTime();
        collector.sendEvent(eventTime, 1031, new EventInvoker(eventTime, value, kind));
    }
}
