/*
 * Mutable holder for one untyped listener reference.
 */
package listen;

public final class ListenerHandle {
    public Object listener;
}
