/*
 * Owns one PlaylistTracker, created together with the host.
 */
package hls;

public final class HlsHost {
    public final PlaylistTracker tracker = new PlaylistTracker();
}
