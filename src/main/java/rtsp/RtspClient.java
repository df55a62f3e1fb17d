/*
 * Holds one RTSP session: the uri with credentials split off, any auth challenge, the session id,
 * and the requests awaiting replies keyed by CSeq. Its own Triple builds requests and its
 * RtspChannel carries them; the static accessors expose these to other classes.
 */
package rtsp;

import android.net.Uri;

import java.io.OutputStream;
import java.util.HashMap;

import common.RtspError;
import record.Triple;
import util.Holder;

/** An RTSP session with a server. State: -1 unset, 0 init, 1 ready, 2 playing. */
public final class RtspClient {
    public int state = -1;
    public final ClientListener listener;
    public Uri uri;
    public Holder userInfo;
    public AuthInfo authInfo;
    public boolean authorized;
    /**
     * The Triple's second value is this client, so it reads the user agent, session id and auth
     * from here; CSeq starts at 0.
     */
    public final Triple messageSender = new Triple(null, 0, this);
    public String userAgent = "RtspClient";
    public String sessionId;
    public final RtspChannel channel;
    final HashMap<Integer, RtspRequest> pending = new HashMap<>();

    public RtspClient(Uri uri, ClientListener listener, OutputStream output) {
        // userInfo comes from the uri as passed in; the stored uri has it removed.
        this.uri = RtspMessageUtil.stripUserInfo(uri);
        userInfo = RtspMessageUtil.parseUserInfo(uri);
        this.listener = listener;
        channel = new RtspChannel(output);
        channel.listener = new Holder(null, this);
    }

    public static HashMap<Integer, RtspRequest> pendingRequests(RtspClient client) {
        return client.pending;
    }

    public static void dispatchError(RtspClient client, RtspError error) {
        client.listener.onError(error.getMessage(), error);
    }

    public static Triple requestSender(RtspClient client) {
        return client.messageSender;
    }

    public static Uri uriOf(RtspClient client) {
        return client.uri;
    }
}
