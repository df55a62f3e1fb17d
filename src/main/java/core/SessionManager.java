package core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import app.task.EventDispatcher;
import media.Format;
import util.Holder;

/** Keeps one DRM session (scheme, looper) per scheme, shared by the references; none without one. */
public final class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final ArrayList<SessionReference> references = new ArrayList<>();
    final HashMap<String, Holder> sessions = new HashMap<>();

    public Object acquireSession(Looper looper, EventDispatcher dispatcher, Format format, boolean report) {
        return format.drmScheme == null ? null : sessions.computeIfAbsent(format.drmScheme, scheme -> new Holder(scheme, looper));
    }
}
