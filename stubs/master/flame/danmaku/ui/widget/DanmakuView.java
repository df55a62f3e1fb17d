// Stand-in for the danmaku library's view: it holds the DrawHandler and draws nothing.
package master.flame.danmaku.ui.widget;

import android.os.Looper;

import draw.DrawHandler;

public class DanmakuView {
    public DrawHandler handler;
    public boolean drawMode;

    public void stop() {
        if (handler != null) {
            handler.quit = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void prepare() {
        handler = new DrawHandler(Looper.getMainLooper());
    }
}
