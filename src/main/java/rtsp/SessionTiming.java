package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ParserError;

/** A Range header's "npt=start-[stop]"; stopMs is -1 when open. */
public final class SessionTiming {
    public static final SessionTiming defaultTiming = new SessionTiming(0, -1);
    static final Pattern NPT = Pattern.compile("npt=([.\\d]+|now)-([.\\d]+)?");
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
        String start = matcher.group(1);
        String stop = matcher.group(2);
        return new SessionTiming(start.equals("now") ? 0 : ms(start), stop == null ? -1 : ms(stop));
    }

    static long ms(String seconds) {
        return (long) (Double.parseDouble(seconds) * 1000);
    }
}
