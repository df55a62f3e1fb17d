package video;

public final class VideoHost {
    public VideoSizeListener listener;
}
