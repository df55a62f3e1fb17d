/*
 * Precondition checks: a false argument throws IllegalArgumentException without a message, and a
 * null value throws NullPointerException.
 */
package mediautil;

import java.util.Objects;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }
}
