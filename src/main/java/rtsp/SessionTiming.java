package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ParserError;

/** A Range header's "npt=start-[stop]" in ms; stopMs is -1 when open. */
public final class SessionTiming {
    public static final SessionTiming defaultTiming = new SessionTiming(0, -1);
    static final Pattern NPT = Pattern.compile("npt=(now|[.\\d]+)-([.\\d]*)");
    public final long startMs;
    public final long stopMs;

    SessionTiming(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    public static SessionTiming parse(String range) throws ParserError {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw ParserError.create("Invalid Range " + range, null);
        }
        return new SessionTiming(ms(matcher.group(1)), ms(matcher.group(2)));
    }

    static long ms(String seconds) {
        return seconds.equals("now") ? 0 : seconds.isEmpty() ? -1 : (long) (Double.parseDouble(seconds) * 1000);
    }
}
