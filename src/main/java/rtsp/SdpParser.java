package rtsp;

import collect.ListMultimap;
import media.ParserError;

/** Reads an SDP session description into its "x=value" lines, by type. */
public final class SdpParser {
    public static ListMultimap parse(String sdp) throws ParserError {
        ListMultimap fields = new ListMultimap();
        for (String line : sdp.split("\r?\n")) {
            if (!line.isEmpty()) {
                if (!line.matches("[a-z]=.*")) {
                    throw ParserError.create("Malformed SDP line: " + line, null);
                }
                fields.put(line.substring(0, 1), line.substring(2));
            }
        }
        return fields;
    }
}
