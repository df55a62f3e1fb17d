package rtsp;

import java.util.List;

/** Hears what an RTSP session brings. */
public interface ClientListener {
    void onError(String message, Throwable cause);

    void onDescribe(Object sessionDescription);

    void onPlay(Object sessionTiming, List trackTimings);
}
