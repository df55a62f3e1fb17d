/*
 * Timestamp taken from the elapsed-realtime clock, in milliseconds, when the object is
 * constructed.
 */
package analytics;

import android.os.SystemClock;

public final class EventTime {
    public final long realtimeMs = SystemClock.elapsedRealtime();
}
