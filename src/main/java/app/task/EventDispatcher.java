/*
 * Mutable pair of an untyped listener and an Android Handler.
 */
package app.task;

import android.os.Handler;

public final class EventDispatcher {
    public Object listener;
    public Handler handler;
}
