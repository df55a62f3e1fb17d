/*
 * Mutable record that links a SessionManager, a dispatcher, a session object and a released flag.
 */
package core;

import app.task.EventDispatcher;

public final class SessionReference {
    public SessionManager manager;
    public EventDispatcher eventDispatcher;
    public boolean released;
    public Object session;
}
