package misc;

import android.os.SystemClock;

/** The danmaku clock; startMs is -1 until started. */
public final class DanmakuTimer {
    public long startMs = -1;

    public void start() {
        startMs = SystemClock.uptimeMillis();
    }
}
