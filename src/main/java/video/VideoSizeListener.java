package video;

import media.VideoSize;

public interface VideoSizeListener {
    void onVideoSizeChanged(VideoSize videoSize);
}
