/*
 * Immutable event that wraps a new VideoSize.
 */
package player;

import media.VideoSize;

public final class VideoSizeEvent {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
