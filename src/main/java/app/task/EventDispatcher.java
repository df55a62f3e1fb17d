package app.task;

import android.os.Handler;

/** Hands a renderer's events to its listener on the handler's thread. */
public final class EventDispatcher {
    public Object listener;
    public Handler handler;
}
