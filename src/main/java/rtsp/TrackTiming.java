package rtsp;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import collect.ListBuilder;
import collect.RegularList;
import media.ParserError;

/** One track of an RTP-Info header; -1 where a value is not given. */
public final class TrackTiming {
    static final Pattern ENTRY = Pattern.compile("url=([^;]+)(?:;seq=(\\d+))?(?:;rtptime=(\\d+))?");
    public final Uri uri;
    public final long sequenceNumber;
    public final long rtpTimestamp;

    TrackTiming(Uri uri, long sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** Comma-separated "url=...;seq=...;rtptime=..."; a relative url is under the session's. */
    public static RegularList parseList(Uri sessionUri, String rtpInfo) throws ParserError {
        ListBuilder timings = new ListBuilder();
        for (String entry : rtpInfo.split(",")) {
            Matcher matcher = ENTRY.matcher(entry.trim());
            if (!matcher.matches()) {
                throw ParserError.create("Invalid RTP-Info " + entry, null);
            }
            String url = matcher.group(1);
            Uri uri = url.contains("://") ? Uri.parse(url) : Uri.withAppendedPath(sessionUri, url);
            timings.add(new TrackTiming(uri, number(matcher.group(2)), number(matcher.group(3))));
        }
        return timings.build();
    }

    static long number(String digits) {
        return digits == null ? -1 : Long.parseLong(digits);
    }
}
