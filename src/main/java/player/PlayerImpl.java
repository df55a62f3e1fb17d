/*
 * Player core that holds an analytics collector, a listener set, and the latest video size and
 * output surface; setSurface only stores the surface.
 */
package player;

import android.view.Surface;

import analytics.AnalyticsCollector;
import media.VideoSize;
import mediautil.ListenerSet;

public final class PlayerImpl {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final ListenerSet listeners = new ListenerSet();
    public VideoSize videoSize;
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
