package playback;

public final class ServiceState {
    /** The path or URL of the playing item's artwork. */
    public String artwork;
}
