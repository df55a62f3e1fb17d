/*
 * Holds a public EventDispatcher reference and nothing else, like CodecRenderer.
 */
package app.task;

public final class DecoderRenderer {
    public EventDispatcher eventDispatcher;
}
