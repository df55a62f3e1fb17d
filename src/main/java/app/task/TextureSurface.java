/*
 * Groups a SurfaceTexture, a Surface and a copy-on-write list of ComponentListeners whose
 * iterators see a snapshot even while the list changes.
 */
package app.task;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.ComponentListener;

public final class TextureSurface {
    public SurfaceTexture texture;
    public Surface surface;
    public final CopyOnWriteArrayList<ComponentListener> listeners = new CopyOnWriteArrayList<>();
}
