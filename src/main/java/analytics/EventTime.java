package analytics;

import android.os.SystemClock;

/** When an analytics event happened. */
public final class EventTime {
    public final long realtimeMs = SystemClock.elapsedRealtime();
}
