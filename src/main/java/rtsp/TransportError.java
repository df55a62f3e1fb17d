package rtsp;

import common.RtspError;

/** The server refused a transport other than TCP. */
public final class TransportError extends RtspError {
    public TransportError(String message) {
        super(message);
    }
}
