/*
 * Handler bound to the looper passed to the constructor, so parsing runs on that looper's thread.
 * parser and callback must be set before message 5 arrives, or handleMessage throws
 * NullPointerException; any other message code is ignored.
 */
package draw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import config.DanmakuConfig;
import misc.DanmakuTimer;
import parser.DanmakuParser;
import util.Holder;

/** Prepares danmaku on its looper: message 5 parses them, then runs the callback. */
public final class DrawHandler extends Handler {
    public DanmakuConfig config;
    public DanmakuParser parser;
    public DanmakuTimer timer = new DanmakuTimer();
    public boolean drawMode;
    public boolean quit;
    public boolean ready;
    public Runnable callback;
    public List<Holder> items;

    public DrawHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 5) {
            items = parser.parse();
            // ready is set before the callback runs, so the callback already sees the parsed
            // items.
            ready = true;
            callback.run();
        }
    }
}
