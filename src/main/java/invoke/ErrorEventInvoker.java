/*
 * EventInvoker whose payload is an Exception, passed on together with its time and kind.
 */
package invoke;

import analytics.EventInvoker;
import analytics.EventTime;

public final class ErrorEventInvoker extends EventInvoker {
    public ErrorEventInvoker(EventTime eventTime, Exception error, int kind) {
        super(eventTime, error, kind);
    }
}
