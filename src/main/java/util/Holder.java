package util;

import java.util.List;

import app.task.MultiHolder;
import common.SessionHeader;
import rtsp.RtspClient;

/** A pair. As an RTSP client's message listener, second is the client. */
public final class Holder {
    public Object first;
    public Object second;

    public Holder() {
    }

    public Holder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    RtspClient client() {
        return (RtspClient) second;
    }

    /** Sends DESCRIBE when the server's Public header lists it. */
    public void onOptionsResponse(MultiHolder methods) {
        if (((List) methods.target).contains(2)) {
            RtspClient.requestSender(client()).resend(RtspClient.uriOf(client()), client().sessionId);
        }
    }

    public void onDescribeResponse(Holder response) {
        client().listener.onDescribe(response.second);
    }

    public void onSetupResponse(MultiHolder session) {
        client().sessionId = ((SessionHeader) session.target).id;
        client().state = 1;
    }

    public void onPlayResponse(Holder response) {
        client().state = 2;
        client().listener.onPlay(response.first, (List) response.second);
    }

    public void onPauseResponse() {
        client().state = 1;
    }
}
