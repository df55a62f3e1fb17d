/*
 * Mutable state shared through PlaybackService, holding the current artwork key.
 */
package playback;

public final class ServiceState {
    public String artwork;
}
