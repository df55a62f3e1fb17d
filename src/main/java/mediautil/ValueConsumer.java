/*
 * Single-method listener that accepts an untyped value.
 */
package mediautil;

public interface ValueConsumer {
    void accept(Object value);
}
