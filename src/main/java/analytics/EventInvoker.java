package analytics;

/** An analytics event: its time, its value and which kind of value it is. */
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
