/*
 * Records a start time from uptimeMillis; -1 means the timer has not started.
 */
package misc;

import android.os.SystemClock;

public final class DanmakuTimer {
    public long startMs = -1;

    public void start() {
        startMs = SystemClock.uptimeMillis();
    }
}
