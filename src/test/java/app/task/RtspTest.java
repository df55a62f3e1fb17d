package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import collect.FixedList;
import collect.ListBuilder;
import collect.ListMultimap;
import common.RtspError;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import media.ParserError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rtsp.RtspChannel;
import rtsp.RtspClient;
import rtsp.RtspMessageUtil;
import rtsp.RtspRequest;
import rtsp.SessionTiming;
import rtsp.TrackTiming;
import rtsp.TransportError;

@RunWith(RobolectricTestRunner.class)
public class RtspTest {
    final Recorder heard = new Recorder();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    RtspClient client = new RtspClient(Uri.parse("rtsp://cam/s"), heard, out);

    String sent() {
        shadowOf(client.channel.handler.getLooper()).idle();
        String text = out.toString();
        out.reset();
        return text;
    }

    void request(int method, String... headers) {
        MultiHolder builder = new MultiHolder(21, (byte) 0);
        builder.addAll(List.of(headers));
        client.messageSender.send(new RtspRequest(client.uri, method, builder.build()), null);
        sent();
    }

    /** Hands the client a response to its last request. */
    void reply(String status, String... lines) {
        ListBuilder all = new ListBuilder();
        all.add("RTSP/1.0 " + status);
        all.add("CSeq: " + (client.messageSender.number - 1));
        all.addAll(List.of(lines));
        new TaskRunnable(client.channel.listener, all.build(), 8).run();
    }

    String error(int index) {
        return ((RtspError) heard.get(index)).getMessage();
    }

    @Test
    public void optionsListingDescribeSendsDescribe() {
        request(4);
        reply("200 OK", "Public: OPTIONS, DESCRIBE", "");
        assertEquals("DESCRIBE rtsp://cam/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: RtspClient\r\n\r\n", sent());
        assertEquals(2, RtspClient.pendingRequests(client).get(1).method);
    }

    @Test
    public void successfulResponsesReachTheListenerAndMoveTheState() {
        request(2);
        reply("200 OK", "", "v=0", "s=Cam");
        assertEquals(List.of("Cam"), ((ListMultimap) heard.get(0)).get("s"));
        request(10, "Transport: RTP/AVP/TCP");
        reply("200 OK", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "");
        assertEquals("abc 1", client.sessionId + " " + client.state);
        request(6);
        reply("200 OK", "Range: npt=1.5-", "RTP-Info: url=track1;seq=7;rtptime=9", "");
        TrackTiming track = (TrackTiming) ((List) heard.get(2)).get(0);
        assertEquals(1500, ((SessionTiming) heard.get(1)).startMs);
        assertEquals("rtsp://cam/s/track1 7 9 2", track.uri + " " + track.sequenceNumber + " " + track.rtpTimestamp + " " + client.state);
        request(5);
        reply("200 OK", "");
        assertEquals(1, client.state);
        request(6);
        reply("200 OK", "RTP-Info: url=a;seq=x", "");
        assertSame(SessionTiming.defaultTiming, heard.get(3));
        assertEquals(List.of(), heard.get(4));
    }

    @Test
    public void unauthorizedIsRetriedOnceAndOnlyWithUserInfo() throws Exception {
        request(2);
        reply("401 Unauthorized", "WWW-Authenticate: Basic realm=\"cam\"", "");
        client = new RtspClient(Uri.parse("rtsp://user:pass@cam/s"), heard, out);
        request(2);
        reply("401 Unauthorized", "WWW-Authenticate: Basic realm=\"cam\"", "WWW-Authenticate: Digest realm=\"cam\", nonce=\"n\"", "");
        String retry = sent();
        assertTrue(retry, retry.startsWith("DESCRIBE rtsp://cam/s RTSP/1.0\r\nCSeq: 1\r\n"));
        assertTrue(retry, retry.contains("Authorization: Digest username=\"user\", realm=\"cam\", nonce=\"n\", uri=\"rtsp://cam/s\", response=\""));
        reply("401 Unauthorized", "WWW-Authenticate: Basic realm=\"cam\"", "");
        assertEquals(List.of("DESCRIBE 401", "DESCRIBE 401"), List.of(error(0), error(1)));
        client.authInfo = RtspMessageUtil.parseAuthHeader("Basic realm=\"cam\"");
        client.messageSender.retry();
        assertTrue(sent().contains("\r\nAuthorization: Basic dXNlcjpwYXNz\r\n"));
    }

    @Test
    public void transportRefusalRedirectAndOtherStatusesAreReported() {
        request(10, "Transport: RTP/AVP;unicast");
        reply("461 Unsupported Transport", "");
        request(10, "Transport: RTP/AVP/TCP");
        reply("461 Unsupported Transport", "");
        assertTrue(heard.get(0) instanceof TransportError);
        assertFalse(heard.get(1) instanceof TransportError);
        client.state = 2;
        request(2);
        reply("302 Moved", "Location: rtsp://u:p@cam2/s", "");
        assertEquals("rtsp://cam2/s u 0", client.uri + " " + client.userInfo.first + " " + client.state);
        assertTrue(sent().startsWith("DESCRIBE rtsp://cam2/s RTSP/1.0"));
        reply("301 Moved", "");
        assertEquals("Redirection without new location.", heard.get(2));
        request(4);
        reply("500 Internal Server Error", "");
        assertEquals("OPTIONS 500", error(3));
        reply("200 OK", "Public: DESCRIBE", "");
        assertEquals(4, heard.size());
        assertEquals("", sent());
    }

    @Test
    public void malformedResponsesReachTheListenerAsErrors() {
        request(10, "Transport: RTP/AVP/TCP");
        reply("200 OK", "Session: abc", "");
        request(2);
        reply("200 OK", "", "v=0", "bad");
        request(10, "Transport: RTP/AVP/TCP");
        reply("200 OK", "Session: a b", "Transport: RTP/AVP/TCP", "");
        request(6);
        reply("200 OK", "Range: clock=1-", "");
        for (Object error : heard) {
            assertTrue(((RtspError) error).getCause() instanceof ParserError);
        }
        assertEquals(4, heard.size());
        assertThrows(ParserError.class, () -> RtspMessageUtil.parseAuthHeader("Digest realm=\"cam\""));
    }

    @Test
    public void serverRequestIsRefusedWithItsCSeq() {
        client.messageSender.number = 3;
        new TaskRunnable(client.channel.listener, FixedList.copyOf(List.of("OPTIONS * RTSP/1.0", "CSeq: 7", "")), 8).run();
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: RtspClient\r\n\r\n", sent());
        assertEquals(8, client.messageSender.number);
    }

    @Test
    public void senderWritesTheBytesAndSurvivesAFailingStream() {
        new TaskRunnable(client.channel.sender, "abc".getBytes(), null).run();
        assertEquals("abc", out.toString());
        RtspChannel broken = new RtspChannel(new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException();
            }
        });
        new TaskRunnable(broken.sender, new byte[1], null).run();
    }
}
