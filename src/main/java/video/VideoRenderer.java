package video;

public final class VideoRenderer {
}
