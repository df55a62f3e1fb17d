/*
 * Owns a background HandlerThread. send joins a message's lines with RtspMessageUtil.crlf, encodes
 * them as UTF-8 on the caller's thread, and posts the bytes with the sender to that thread through
 * one Handler, so queued messages keep their order.
 */
package rtsp;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.task.TaskRunnable;
import collect.RegularList;
import misc.Joiner;
import util.Holder;

public final class RtspChannel {
    public boolean closed;
    public Holder listener;
    public final MessageSender sender;
    public final Handler handler;

    public RtspChannel(OutputStream output) {
        sender = new MessageSender(output, this);
        HandlerThread thread = new HandlerThread("RtspSender");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void send(RegularList message) {
        byte[] bytes = new Joiner(RtspMessageUtil.crlf).join(message).getBytes(StandardCharsets.UTF_8);
        handler.post(new TaskRunnable(sender, bytes, message));
    }
}
