package rtsp;

import common.RtspError;

public final class TransportError extends RtspError {
    public TransportError(String message) {
        super(message);
    }
}
