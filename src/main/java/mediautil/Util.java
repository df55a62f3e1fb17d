/*
 * Formats strings with Locale.US, so digits and separators do not depend on the device locale.
 */
package mediautil;

import java.util.Locale;

public final class Util {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
