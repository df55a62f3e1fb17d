/*
 * Joins list items with a fixed separator through String.join; every item must be a CharSequence.
 */
package misc;

import java.util.List;

public final class Joiner {
    final String separator;

    public Joiner(String separator) {
        this.separator = separator;
    }

    public String join(List parts) {
        return String.join(separator, parts);
    }
}
