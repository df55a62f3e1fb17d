// Stand-in for the danmaku library's view: it holds the DrawHandler and draws nothing.
package master.flame.danmaku.ui.widget;

import android.os.Looper;

import draw.DrawHandler;

public class DanmakuView {
    public DrawHandler n;
    public boolean f;

    /** Stops. */
    public void e() {
        if (n != null) {
            n.quit = true;
            n.removeCallbacksAndMessages(null);
        }
    }

    /** Prepares. */
    public void d() {
        n = new DrawHandler(Looper.getMainLooper());
    }
}
