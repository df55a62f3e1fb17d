package rtsp;

import android.net.Uri;

import collect.ListBuilder;
import collect.RegularList;
import media.ParserError;

/** One track of an RTP-Info header. */
public final class TrackTiming {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    TrackTiming(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** "url=...;seq=...;rtptime=..." entries split by commas; a relative url is under the session's. */
    public static RegularList parseList(Uri sessionUri, String rtpInfo) throws ParserError {
        ListBuilder timings = new ListBuilder();
        for (String entry : rtpInfo.split(",")) {
            String url = null;
            int sequenceNumber = -1;
            long rtpTimestamp = -1;
            try {
                for (String attribute : entry.trim().split(";")) {
                    String[] pair = attribute.split("=", 2);
                    switch (pair[0]) {
                        case "url":
                            url = pair[1];
                            break;
                        case "seq":
                            sequenceNumber = Integer.parseInt(pair[1]);
                            break;
                        case "rtptime":
                            rtpTimestamp = Long.parseLong(pair[1]);
                            break;
                        default:
                            throw new IllegalArgumentException(attribute);
                    }
                }
                // A missing url fails here too.
                Uri uri = url.contains("://") ? Uri.parse(url) : Uri.withAppendedPath(sessionUri, url);
                timings.add(new TrackTiming(uri, sequenceNumber, rtpTimestamp));
            } catch (RuntimeException e) {
                throw ParserError.create("Invalid RTP-Info " + entry, e);
            }
        }
        return timings.build();
    }
}
