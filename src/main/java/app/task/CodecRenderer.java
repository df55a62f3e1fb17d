/*
 * Renderer holder that exposes only a public, mutable EventDispatcher field.
 */
package app.task;

public final class CodecRenderer {
    public EventDispatcher eventDispatcher;
}
