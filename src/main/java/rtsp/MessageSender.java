/*
 * Pairs an RTSP channel's OutputStream with the channel that owns it; only code in the package can
 * build one.
 */
package rtsp;

import java.io.OutputStream;

public final class MessageSender {
    public final OutputStream output;
    public final RtspChannel owner;

    MessageSender(OutputStream output, RtspChannel owner) {
        this.output = output;
        this.owner = owner;
    }
}
