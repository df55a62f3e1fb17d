/*
 * Read view over a header multimap built by MultiHolder; it shares the builder's map instead of
 * copying it, so later adds to the builder show up here.
 */
package rtsp;

import java.util.Arrays;
import java.util.List;

import app.task.MultiHolder;
import collect.FixedList;
import collect.ListMultimap;

public final class RtspHeaders {
    static final List<String> NAMES = Arrays.asList("Authorization", "CSeq", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate");
    public final ListMultimap map;

    public RtspHeaders(MultiHolder builder) {
        map = (ListMultimap) builder.target;
    }

    public String value(String name) {
        FixedList values = map.get(normalizeName(name));
        // Only the first value of a repeated header is returned; null when the header is absent.
        return values.isEmpty() ? null : (String) values.get(0);
    }

    /** A known header's spelling, matched ignoring case; another name as given. */
    public static String normalizeName(String name) {
        // "cseq" becomes "CSeq"; an unknown "X-Foo" comes back unchanged.
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    public ListMultimap asMultimap() {
        return map;
    }
}
