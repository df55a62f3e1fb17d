/*
 * Immutable event record that pairs an EventTime with an untyped payload value and an integer kind
 * tag.
 */
package analytics;

public class EventInvoker {
    public final EventTime eventTime;
    public final Object value;
    public final int kind;

    public EventInvoker(EventTime eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
