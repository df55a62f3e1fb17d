/*
 * Runnable that starts the draw handler's DanmakuTimer, recording the uptime at which it ran.
 */
package render;

import draw.DrawHandler;

public final class DrawCallback implements Runnable {
    final DrawHandler handler;

    public DrawCallback(DrawHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.timer.start();
    }
}
