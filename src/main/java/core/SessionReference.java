package core;

import app.task.EventDispatcher;

/** A player's hold on a DRM session of the manager. */
public final class SessionReference {
    public SessionManager manager;
    public EventDispatcher eventDispatcher;
    public boolean released;
    public Object session;
}
