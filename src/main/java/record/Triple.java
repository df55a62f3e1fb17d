/*
 * send builds the request line and the headers as text lines and passes them to the client's
 * channel. Each request gets the current CSeq and is kept as first, so retry sends it again with
 * the next number.
 */
package record;

import android.net.Uri;

import app.task.MultiHolder;
import collect.ListBuilder;
import collect.ListMultimap;
import mediautil.Util;
import rtsp.RtspClient;
import rtsp.RtspMessageUtil;
import rtsp.RtspRequest;

/** Three values. As an RTSP request sender: the last request, the client, the next CSeq. */
public final class Triple {
    public Object first;
    public final Object second;
    public int number;

    public Triple(Object first, int number, Object second) {
        this.first = first;
        this.number = number;
        this.second = second;
    }

    /** Sends DESCRIBE for uri. */
    public void resend(Uri uri, String sessionId) {
        // An empty kind-21 header map; send adds CSeq, User-Agent and, when known, Session.
        send(new RtspRequest(uri, 2, new MultiHolder(21, (byte) 0).build()), sessionId);
    }

    public void retry() {
        send((RtspRequest) first, ((RtspClient) second).sessionId);
    }

    /** Writes the request with the next CSeq, keeping it pending until its response. */
    public void send(RtspRequest request, String sessionId) {
        RtspClient client = (RtspClient) second;
        MultiHolder headers = new MultiHolder(client.userAgent, sessionId, number);
        // Authorization is added only when both a challenge and credentials are known.
        if (client.authInfo != null && client.userInfo != null) {
            headers.add("Authorization", client.authInfo.header(client.userInfo, request));
        }
        ListBuilder lines = new ListBuilder();
        lines.add(Util.format("%s %s RTSP/1.0", RtspMessageUtil.methodName(request.method), request.uri));
        // The standard headers come before the request's own, and each value gets its own line.
        for (ListMultimap map : new ListMultimap[] {(ListMultimap) headers.target, request.headers.map}) {
            for (Object name : map.keys()) {
                for (Object value : map.get(name)) {
                    lines.add(name + ": " + value);
                }
            }
        }
        // The two empty strings make the joined text end with two separators after the last
        // header, which closes the header block.
        lines.add("");
        lines.add("");
        first = request;
        // With number 3 this stores the request under 3 and leaves 4 for the next send.
        RtspClient.pendingRequests(client).put(number++, request);
        client.channel.send(lines.build());
    }
}
