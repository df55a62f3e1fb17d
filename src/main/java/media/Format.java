package media;

public final class Format {
    /** The DRM scheme of the format's content, or null when it is clear. */
    public String drmScheme;
}
