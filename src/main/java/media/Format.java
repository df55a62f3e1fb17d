/*
 * Media format with only a DRM scheme; SessionManager treats a null scheme as none.
 */
package media;

public final class Format {
    public String drmScheme;
}
