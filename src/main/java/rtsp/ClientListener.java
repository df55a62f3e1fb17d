/*
 * Receives an RTSP client's errors, session description and play timings.
 */
package rtsp;

import java.util.List;

public interface ClientListener {
    void onError(String message, Throwable cause);

    void onDescribe(Object sessionDescription);

    void onPlay(Object sessionTiming, List trackTimings);
}
