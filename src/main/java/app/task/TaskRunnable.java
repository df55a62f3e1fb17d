/*
 * Bundles many small jobs behind one Runnable. A kind number picks the job, and run() casts target
 * and payload to the types that job expects, so each kind must be built with matching objects or
 * the cast throws ClassCastException. Most kinds hand off in a single call to a callback,
 * listener, loader or analytics collector. A few do real work here: refreshing the wallpaper
 * config, restoring a backup, loading danmaku, swapping a video surface, checking for an update,
 * building notification artwork, and kind 8, which parses one RTSP message. Results mostly go back
 * by posting tasks through App.post or a Handler, so callers get them later and not on the calling
 * thread.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import analytics.AnalyticsCollector;
import analytics.EventInvoker;
import analytics.EventTime;

import api.Callback;
import api.FailureTask;
import api.SuccessTask;
import api.VodConfig;
import api.VodConfigHolder;

import org.greenrobot.eventbus.EventBus;

import callback.RestoreCallback;

import collect.FixedList;
import collect.ListBuilder;
import collect.ListMultimap;
import collect.RegularList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Backup;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.service.PlaybackService;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import common.DanmakuHolder;
import common.RtspError;
import common.SessionHeader;

import config.DanmakuConfig;

import core.SessionManager;
import core.SessionReference;
import core.UpdateChecker;

import draw.DrawHandler;

import event.RefreshEvent;

import exec.DirectExecutors;

import files.FileUtil;
import files.Storage;

import font.FontCallback;

import hls.HlsHost;
import hls.HlsItem;
import hls.HlsTask;

import image.BitmapFuture;

import invoke.ErrorEventInvoker;

import java.util.Objects;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

import listen.ListenerHandle;

import master.flame.danmaku.ui.widget.DanmakuView;

import media.Format;
import media.ParserError;
import media.VideoSize;

import mediasource.SourceLoader;
import mediasource.SourceQueue;

import mediautil.Assertions;
import mediautil.Util;
import mediautil.ValueConsumer;

import misc.DanmakuTimer;
import misc.Joiner;
import misc.PeriodInfo;

import net.Remote;

import notice.NotificationBuilder;
import notice.Notify;

import org.json.JSONObject;

import parser.DanmakuParser;

import playback.ServiceState;

import player.ComponentListener;
import player.PlayerImpl;
import player.VideoSizeEvent;

import playlist.PlaylistBundle;

import profile.AsyncHandlers;
import profile.InstallTask;

import record.Triple;

import render.DrawCallback;

import rtsp.MessageSender;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;
import rtsp.RtspRequest;
import rtsp.SdpParser;
import rtsp.SessionTiming;
import rtsp.TrackTiming;
import rtsp.TransportError;

import screen.UpdateHost;

import source.DanmakuLoader;

import util.Holder;
import util.Logger;
import util.Prefs;

import video.VideoHost;
import video.VideoRenderer;
import video.VideoSizeListener;

import wall.WallConfig;

import work.TaskTracker;

/**
 * Runs one of several small tasks; {@code kind} selects which one and how
 * {@code target} and {@code payload} are used.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run(). Any value without its own case falls to the notification artwork
     * branch.
     */
    public final int kind;
    /**
     * Carries no fixed type: each kind casts it differently, and kinds 10 and 28 even swap which
     * of target and payload holds the Runnable.
     */
    public final Object target;
    public final Object payload;

    /**
     * General constructor. The argument order is target, payload, kind, and the caller must pair
     * the kind with objects of the types that branch casts to.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always kind 9: run() writes data to this sender's output. The third argument is not
     * stored.
     */
    public TaskRunnable(MessageSender sender, byte[] data, RegularList message) {
        this.kind = 9;
        this.target = sender;
        this.payload = data;
    }

    /**
     * Fixes kind 19 and stores only the listener and size. The renderer is not kept.
     */
    public TaskRunnable(VideoRenderer renderer, VideoSizeListener listener, VideoSize videoSize) {
        this.kind = 19;
        this.target = listener;
        this.payload = videoSize;
    }

    /**
     * Runs kind 17 and reports the outcome to the Callback in payload through tasks posted with
     * App.post.
     */
    private void refreshWall() {
        WallConfig wallConfig = (WallConfig) this.target;
        Callback callback = (Callback) this.payload;
        VodConfig vodConfig = VodConfigHolder.instance;
        try {
            // Prepares wall file 0 first. Whether it exists and has content then decides between
            // using that file and falling back to a config.
            File file = FileUtil.getWall(0);
            WallConfig.prepare(file);
            // A missing file and a zero-length file both take the fallback branch.
            if (file.exists() && file.length() > 0L) {
                // A usable file stores 0 under "wall" and posts RefreshEvent(7) on the default
                // EventBus, leaving the current config unchanged.
                Prefs.putInt(0, "wall");
                EventBus.getDefault().post(new RefreshEvent(7));
            } else {
                // TextUtils.isEmpty is true for both null and "", so a null url also looks up ""
                // with type 2.
                wallConfig.setConfig(Config.find(TextUtils.isEmpty(vodConfig.url) ? "" : vodConfig.url, 2));
            }
            // The success task is posted before config.update() runs. An exception from update()
            // therefore still lands in the catch below.
            App.post(new SuccessTask(callback, 1));
            wallConfig.config.update();
        } catch (Throwable e) {
            // Any Throwable posts a FailureTask and then falls back to the same url-or-empty
            // config lookup as the else branch.
            App.post(new FailureTask(callback, e, 3));
            wallConfig.setConfig(Config.find(!TextUtils.isEmpty(vodConfig.url) ? vodConfig.url : "", 2));
            e.printStackTrace();
        }
    }

    private void startTask() {
        // Kind 26 hands both objects straight to the static XLTaskHelper.startTask. Nothing is
        // caught here.
        XLTaskHelper.startTask((XLTaskHelper) this.target, (GetTaskId) this.payload);
    }

    /**
     * The view's stop() runs before the emptiness check, so it also runs for an empty Danmaku.
     */
    private void loadDanmaku() {
        DanmakuHolder holder = (DanmakuHolder) this.target;
        Danmaku danmaku = (Danmaku) this.payload;
        ((DanmakuView) holder.view).stop();
        if (!danmaku.isEmpty()) {
            Logger.tag("b").log(danmaku.getUrl());
            DanmakuView danmakuView = (DanmakuView) holder.view;
            DanmakuParser danmakuParser = new DanmakuParser();
            DanmakuLoader loader = new DanmakuLoader();
            // A failure in load() is only logged. Parsing goes ahead with whatever loader.source holds
            // afterwards.
            try {
                loader.load(danmaku.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            danmakuParser.source = loader.source;
            // The holder's context field is expected to hold the DanmakuConfig, and the cast fails
            // otherwise.
            DanmakuConfig danmakuConfig = (DanmakuConfig) holder.context;
            danmakuView.prepare();
            danmakuView.handler.config = danmakuConfig;
            DrawHandler handler = danmakuView.handler;
            handler.parser = danmakuParser;
            DanmakuTimer timer = danmakuParser.timer;
            // The handler keeps its existing timer unless the parser supplies one.
            if (timer != null) {
                handler.timer = timer;
            }
            danmakuView.handler.drawMode = danmakuView.drawMode;
            DrawHandler drawHandler = danmakuView.handler;
            // quit, ready and the new DrawCallback are set before message 5 is sent, so the
            // handler sees the reset state when it handles the message.
            drawHandler.quit = false;
            drawHandler.callback = new DrawCallback(drawHandler, 1);
            drawHandler.ready = false;
            drawHandler.sendEmptyMessage(5);
        }
    }

    /**
     * Unzips the chosen file into "restore" and reads the backup from it. An empty config restores
     * nothing and reports 0 to the callback. Storage.delete(backupDir) runs only on the restore branch.
     */
    private void restoreBackup() {
        File backupDir = new File(Storage.cache(), "restore");
        // Unzips into the same cache subfolder every time. It is deleted again only after a
        // successful restore.
        FileUtil.unzip((File) this.target, backupDir);
        Backup backup = Backup.objectFrom(Storage.read(backupDir));
        boolean empty = backup.getConfig().isEmpty();
        RestoreCallback callback = (RestoreCallback) this.payload;
        if (empty) {
            // requireNonNull throws NullPointerException for a null callback before anything is
            // posted. The restore result is never delivered in that case.
            Objects.requireNonNull(callback);
            App.post(new RestoreResultTask(callback, 0));
        } else {
            backup.restore();
            Storage.delete(backupDir);
            Objects.requireNonNull(callback);
            App.post(new RestoreResultTask(callback, 1));
        }
    }

    private void runThenFinish() {
        // Kind 28 reads the Runnable from payload and the tracker from target, the reverse of kind
        // 10.
        Runnable task = (Runnable) this.payload;
        TaskTracker tracker = (TaskTracker) this.target;
        try {
            task.run();
        } finally {
            // finish() runs even if the task throws. The exception still propagates out of run()
            // afterwards.
            tracker.finish();
        }
    }

    @Override
    public void run() {
        // Shared with the WWW-Authenticate loop in kind 8, which starts scanning from this 0.
        int index = 0;
        switch (this.kind) {
            case 0: {
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                AnalyticsCollector collector = ((ComponentListener) dispatcher.listener).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                // Reads the collector's current event time and sends event 1012 with the String
                // payload wrapped in an EventInvoker of kind 3.
                collector.sendEvent(eventTime, 1012, new EventInvoker(eventTime, (String) this.payload, 3));
                return;
            }
            case 1: {
                MultiHolder holder = (MultiHolder) this.target;
                TrackConfig trackConfig = (TrackConfig) this.payload;
                // Holder kind 1 means the target is a DecoderRenderer. Every other kind is treated
                // as a CodecRenderer. Both paths post the same DispatchTask.
                switch (holder.kind) {
                    case 1: {
                        EventDispatcher dispatcher = ((DecoderRenderer) holder.target).eventDispatcher;
                        Handler handler = dispatcher.handler;
                        // A dispatcher without a handler silently drops the event.
                        if (handler != null) {
                            handler.post(new DispatchTask(dispatcher, trackConfig, 1));
                        }
                        break;
                    }
                    default: {
                        EventDispatcher dispatcher = ((CodecRenderer) holder.target).eventDispatcher;
                        Handler handler = dispatcher.handler;
                        if (handler != null) {
                            handler.post(new DispatchTask(dispatcher, trackConfig, 1));
                        }
                        break;
                    }
                }
                return;
            }
            case 2: {
                SessionReference reference = (SessionReference) this.target;
                SessionManager manager = reference.manager;
                // A session is acquired only while the manager's prepareCount is non-zero and the
                // reference is not yet released. Otherwise the task does nothing.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    Format format = (Format) this.payload;
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    // The reference is recorded in manager.references only when a session was
                    // actually acquired.
                    manager.references.add(reference);
                }
                return;
            }
            case 3:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.payload);
                return;
            case 4: {
                MultiHolder holder = ((HlsTask) this.target).holder;
                HlsItem item = (HlsItem) this.payload;
                ((HlsHost) holder.target).tracker.bundles.get(item.uri).refresh(true);
                return;
            }
            case 5: {
                PlaylistBundle bundle = (PlaylistBundle) this.target;
                // loadPending is cleared before loading, so a load requested while this one runs
                // can be scheduled again.
                bundle.loadPending = false;
                bundle.loadPlaylist((Uri) this.payload);
                return;
            }
            case 6:
                PlayerView.setImage((PlayerView) this.target, (Bitmap) this.payload);
                return;
            case 7: {
                // On API 28 (P) and later the main-looper handler comes from AsyncHandlers.create.
                // Older versions use a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.create(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999. The install task then runs
                // after 5000 to 5999 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new InstallTask((Context) this.payload, 0), delay + 5000);
                return;
            }
            case 8: {
                // Handles an incoming RTSP message: either a response to a pending request or a request from the server.
                Holder responseHandler = (Holder) this.target;
                FixedList lines = (FixedList) this.payload;
                RtspClient client = (RtspClient) responseHandler.second;
                CharSequence firstLine = (CharSequence) lines.get(0);
                // The first line decides the direction: a match of the status-line pattern means a
                // response to a request this client sent, and anything else is parsed as a request
                // from the server.
                if (RtspMessageUtil.statusLinePattern.matcher(firstLine).matches()) {
                    Matcher matcher = RtspMessageUtil.statusLinePattern.matcher(firstLine);
                    Assertions.checkArgument(matcher.matches());
                    int statusCode = Integer.parseInt(matcher.group(1));
                    // The first empty line splits headers from body. For lines ["RTSP/1.0 200 OK",
                    // "CSeq: 3", "", "v=0"], blankIndex is 2, the headers are ["CSeq: 3"], and the
                    // body is "v=0".
                    int blankIndex = lines.indexOf("");
                    Assertions.checkArgument(blankIndex > 0);
                    List headerLines = lines.subList(1, blankIndex);
                    MultiHolder headerBuilder = new MultiHolder(21, (byte) 0);
                    headerBuilder.addAll(headerLines);
                    RtspHeaders parsedHeaders = new RtspHeaders(headerBuilder);
                    // Body lines after the blank line are joined with RtspMessageUtil.crlf. With
                    // nothing after the blank line, the body is empty.
                    String body = new Joiner(RtspMessageUtil.crlf).join(lines.subList(blankIndex + 1, lines.size()));
                    Triple response = new Triple(parsedHeaders, statusCode, body);
                    RtspHeaders headers = (RtspHeaders) response.first;
                    String cseqText = headers.value("CSeq");
                    Assertions.checkNotNull(cseqText);
                    // A CSeq that is not a number makes parseInt throw NumberFormatException here,
                    // outside the try below, so it leaves run().
                    int cseq = Integer.parseInt(cseqText);
                    RtspRequest request = RtspClient.pendingRequests(client).get(cseq);
                    // A response whose CSeq matches no pending request is ignored. A matched
                    // request is removed first, so a repeated response is ignored too.
                    if (request != null) {
                        RtspClient.pendingRequests(client).remove(cseq);
                        int status = response.number;
                        int method = request.method;
                        Exception error;
                        try {
                            // Non-200 handling: 401 may retry with credentials, 461 gives a
                            // transport error, 301 and 302 redirect, and any other status
                            // dispatches an RtspError. For example, 404 gives an error message of
                            // the method name, a space and 404.
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        if (status != 301 && status != 302) {
                                            RtspClient.dispatchError(client, new RtspError(RtspMessageUtil.methodName(method) + " " + status));
                                            return;
                                        }
                                        // A redirect puts the state back to 0 unless it is -1.
                                        if (client.state != -1) {
                                            client.state = 0;
                                        }
                                        String location = headers.value("Location");
                                        if (location == null) {
                                            client.listener.onError("Redirection without new location.", null);
                                            return;
                                        }
                                        Uri uri = Uri.parse(location);
                                        // The new location is split into a uri without user info
                                        // and the parsed user info. The pending request is then
                                        // resent to it with the current session id.
                                        client.uri = RtspMessageUtil.stripUserInfo(uri);
                                        client.userInfo = RtspMessageUtil.parseUserInfo(uri);
                                        RtspClient.requestSender(client).resend(RtspClient.uriOf(client), client.sessionId);
                                        return;
                                    }
                                    String message = RtspMessageUtil.methodName(method) + " " + status;
                                    String transport = request.headers.value("Transport");
                                    Assertions.checkNotNull(transport);
                                    // A 461 answer to method 10 whose request Transport header
                                    // lacks "TCP" becomes a TransportError. Every other case
                                    // becomes an RtspError.
                                    RtspClient.dispatchError(client, method == 10 && !transport.contains("TCP") ? new TransportError(message) : new RtspError(message));
                                    return;
                                }
                                // Credentials are tried only when user info exists and no retry
                                // has been made yet. Otherwise the 401 falls through to the error
                                // at the end of this block.
                                if (client.userInfo != null && !client.authorized) {
                                    String headerName = RtspHeaders.normalizeName("WWW-Authenticate");
                                    FixedList authHeaders = headers.map.get(headerName);
                                    if (authHeaders.isEmpty()) {
                                        throw ParserError.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Parses each WWW-Authenticate value in order and stops at the
                                    // first with scheme 2. If none has it, authInfo keeps the last
                                    // one parsed.
                                    for (; index < authHeaders.size(); index++) {
                                        client.authInfo = RtspMessageUtil.parseAuthHeader((String) authHeaders.get(index));
                                        if (client.authInfo.scheme == 2) {
                                            break;
                                        }
                                    }
                                    RtspClient.requestSender(client).retry();
                                    // Marked authorized after the retry, so a second 401 on the
                                    // retried request is reported as an error and not retried
                                    // again.
                                    client.authorized = true;
                                    return;
                                }
                                RtspClient.dispatchError(client, new RtspError(RtspMessageUtil.methodName(method) + " " + status));
                                return;
                            }
                            // A 200 response is routed by request method. Methods 1, 3, 7, 8, 9,
                            // 11 and 12 need no action, and an unknown method throws
                            // IllegalStateException, which the catches below do not handle.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    responseHandler.onDescribeResponse(new Holder(headers, SdpParser.parse((String) response.second)));
                                    return;
                                case 4:
                                    responseHandler.onOptionsResponse(new MultiHolder(RtspMessageUtil.parsePublicHeader(headers.value("Public"))));
                                    return;
                                case 5:
                                    responseHandler.onPauseResponse();
                                    return;
                                case 6: {
                                    String range = headers.value("Range");
                                    // A missing Range header uses SessionTiming.defaultTiming. A
                                    // present header is parsed.
                                    SessionTiming timing = range == null ? SessionTiming.defaultTiming : SessionTiming.parse(range);
                                    RegularList trackTimings;
                                    try {
                                        String rtpInfo = headers.value("RTP-Info");
                                        // A missing RTP-Info header gives an empty list, and one
                                        // that fails to parse also gives an empty list instead of
                                        // failing the PLAY response.
                                        trackTimings = rtpInfo == null ? FixedList.empty() : TrackTiming.parseList(RtspClient.uriOf(client), rtpInfo);
                                    } catch (ParserError e) {
                                        trackTimings = FixedList.empty();
                                    }
                                    Holder playResponse = new Holder();
                                    playResponse.first = timing;
                                    playResponse.second = FixedList.copyOf(trackTimings);
                                    responseHandler.onPlayResponse(playResponse);
                                    return;
                                }
                                case 10: {
                                    String session = headers.value("Session");
                                    String transport = headers.value("Transport");
                                    // A SETUP response needs both Session and Transport headers.
                                    // If either is missing, the ParserError thrown is caught below
                                    // and reported as an RtspError.
                                    if (session == null || transport == null) {
                                        throw ParserError.create("Missing mandatory session or transport header", null);
                                    }
                                    SessionHeader sessionHeader = RtspMessageUtil.parseSessionHeader(session);
                                    responseHandler.onSetupResponse(new MultiHolder(sessionHeader, 26));
                                    return;
                                }
                                default:
                                    throw new IllegalStateException();
                            }
                        } catch (ParserError e) {
                            error = e;
                        } catch (IllegalArgumentException e) {
                            error = e;
                        }
                        RtspClient.dispatchError(client, new RtspError(error));
                    }
                } else {
                    CharSequence requestLineText = (CharSequence) lines.get(0);
                    Matcher matcher = RtspMessageUtil.requestLinePattern.matcher(requestLineText);
                    Assertions.checkArgument(matcher.matches());
                    RtspMessageUtil.parseMethod(matcher.group(1));
                    Uri.parse(matcher.group(2));
                    int blankIndex = lines.indexOf("");
                    Assertions.checkArgument(blankIndex > 0);
                    List headerLines = lines.subList(1, blankIndex);
                    MultiHolder headerBuilder = new MultiHolder(21, (byte) 0);
                    headerBuilder.addAll(headerLines);
                    RtspHeaders requestHeaders = headerBuilder.build();
                    new Joiner(RtspMessageUtil.crlf).join(lines.subList(blankIndex + 1, lines.size()));
                    String cseqText = requestHeaders.value("CSeq");
                    // The server's CSeq is echoed in the reply built below.
                    int cseq = Integer.parseInt(cseqText);
                    // Requests from the server are answered with 405 Method Not Allowed.
                    Triple messageSender = client.messageSender;
                    RtspClient owner = (RtspClient) messageSender.second;
                    // Every server request gets status 405 with an empty body. The headers carry
                    // the owner's user agent, session id and the echoed CSeq.
                    Triple response = new Triple(new MultiHolder(owner.userAgent, owner.sessionId, cseq).build(), 405, "");
                    RtspHeaders responseHeaders = (RtspHeaders) response.first;
                    Assertions.checkArgument(responseHeaders.value("CSeq") != null);
                    ListBuilder builder = new ListBuilder();
                    int status = response.number;
                    String reason;
                    // Maps the status to its reason phrase. Any status not listed throws
                    // IllegalArgumentException, although the reply built above always uses 405.
                    switch (status) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    // The status line reads, for example, "RTSP/1.0 405 Method Not Allowed".
                    builder.add(Util.format("%s %s %s", "RTSP/1.0", status, reason));
                    ListMultimap headerMap = responseHeaders.asMultimap();
                    Iterator iterator = headerMap.keys().iterate();
                    // Writes one "name: value" line per value, so a header with two values
                    // produces two lines.
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        FixedList values = headerMap.get(name);
                        for (int valueIndex = 0; valueIndex < values.size(); valueIndex++) {
                            builder.add(Util.format("%s: %s", name, values.get(valueIndex)));
                        }
                    }
                    // The empty line ends the headers and is followed by the body, which is empty
                    // for this reply.
                    builder.add("");
                    builder.add((String) response.second);
                    RegularList message = builder.build();
                    owner.channel.send(message);
                    // Keeps the sender's number at least one above the server's CSeq. For example,
                    // a number of 4 and a CSeq of 7 give 8, while a number of 9 stays 9.
                    messageSender.number = Math.max(messageSender.number, cseq + 1);
                }
                return;
            }
            case 9: {
                MessageSender sender = (MessageSender) this.target;
                byte[] data = (byte[]) this.payload;
                try {
                    // Kind 9 writes the whole byte array to the sender's output in one call.
                    // Exceptions do not leave run().
                    sender.output.write(data);
                } catch (Exception e) {
                    if (!sender.owner.closed) {
                        Holder listener = sender.owner.listener;
                    }
                }
                return;
            }
            case 10: {
                Runnable runnable = (Runnable) this.target;
                // Kind 10 reads the Runnable from target and the tracker from payload. finish()
                // runs even when run() throws.
                TaskTracker tracker = (TaskTracker) this.payload;
                try {
                    runnable.run();
                } finally {
                    tracker.finish();
                }
                return;
            }
            case 11:
                ((ValueConsumer) this.target).accept(this.payload);
                return;
            case 12:
                ((SourceQueue) this.target).handle((PeriodInfo) this.payload);
                return;
            case 13: {
                UpdateHost host = (UpdateHost) this.payload;
                UpdateChecker checker = (UpdateChecker) this.target;
                try {
                    // Fetches "apk/dev/mobile.json" when the checker is in dev mode, and
                    // "apk/release/mobile.json" otherwise.
                    JSONObject jsonObject = new JSONObject(Remote.fetch("apk/".concat(checker.dev ? "dev" : "release")
                            + "/mobile.json"));
                    String name = jsonObject.optString("name");
                    String desc = jsonObject.optString("desc");
                    // optString and optInt give "" and 0 for missing keys, so a reply without
                    // "code" never prompts.
                    int code = jsonObject.optInt("code");
                    // Prompts only while the "update" preference, defaulting to true, is on. In
                    // dev mode the code must be at least 380 and the name must differ from the
                    // fixed string; in release mode the code must exceed 380, so 380 itself
                    // prompts only in dev.
                    if (Prefs.getBoolean("update", true)
                            && (checker.dev ? !name.equals("1.0.1\u9752\u5e74\u5f71\u89c6") && code >= 380 : code > 380)) {
                        App.post(new UpdatePromptTask(checker, host, name, desc, 1));
                    }
                } catch (Exception e) {
                    // Network, JSON and other exceptions are only printed, and no prompt is shown.
                    e.printStackTrace();
                }
                return;
            }
            case 14:
                ((SourceLoader) this.target).load((Callback) this.payload);
                return;
            case 19: {
                VideoSize videoSize = (VideoSize) this.payload;
                ((VideoSizeListener) this.target).onVideoSizeChanged(videoSize);
                return;
            }
            case 15:
                ((VodConfig) this.target).load((Callback) this.payload);
                return;
            case 16:
                ((Callback) this.target).error((String) this.payload);
                return;
            case 17:
                refreshWall();
                return;
            case 18:
                ((VideoHost) ((ListenerHandle) this.target).listener).listener.onVideoSizeChanged((VideoSize) this.payload);
                return;
            case 20: {
                ListenerHandle handle = (ListenerHandle) this.target;
                PlayerImpl player = ((ComponentListener) handle.listener).player;
                // The player's videoSize is stored first, then event 25 is sent with the same size
                // to all registered listeners.
                VideoSize videoSize = player.videoSize = (VideoSize) this.payload;
                VideoSizeEvent event = new VideoSizeEvent(videoSize);
                player.listeners.sendEvent(25, event);
                return;
            }
            case 21: {
                ListenerHandle handle = (ListenerHandle) this.target;
                AnalyticsCollector collector = ((ComponentListener) handle.listener).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                // Same pattern as kind 0, but sends event 1030 wrapping the Exception payload in
                // an ErrorEventInvoker.
                collector.sendEvent(eventTime, 1030, new ErrorEventInvoker(eventTime, (Exception) this.payload, 10));
                return;
            }
            case 22: {
                ListenerHandle handle = (ListenerHandle) this.target;
                AnalyticsCollector collector = ((ComponentListener) handle.listener).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                // Sends event 1019 with the String payload in an EventInvoker of kind 1.
                collector.sendEvent(eventTime, 1019, new EventInvoker(eventTime, (String) this.payload, 1));
                return;
            }
            case 23: {
                TextureSurface textureSurface = (TextureSurface) this.target;
                // The old texture and surface are captured before being replaced, so they can be
                // released afterwards.
                SurfaceTexture oldTexture = textureSurface.texture;
                Surface oldSurface = textureSurface.surface;
                SurfaceTexture texture = (SurfaceTexture) this.payload;
                Surface surface = new Surface(texture);
                textureSurface.texture = texture;
                textureSurface.surface = surface;
                // Every listener's player is moved to the new surface before the old texture and
                // surface are released.
                for (ComponentListener listener : textureSurface.listeners) {
                    listener.player.setSurface(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 24:
                restoreBackup();
                return;
            case 25:
                // Kind 25 passes target and payload to Keep.sync as two lists, in that order.
                Keep.sync((List) this.target, (List) this.payload);
                return;
            case 26:
                startTask();
                return;
            case 27:
                loadDanmaku();
                return;
            case 28:
                runThenFinish();
                return;
            default: {
                NotificationBuilder builder = (NotificationBuilder) this.payload;
                // The default branch serves kind 29 and any other unmatched kind.
                ServiceState state = PlaybackService.state;
                PlaybackService service = (PlaybackService) this.target;
                try {
                    HashMap artworks = service.artworks;
                    String key = PlaybackService.getArtworkKey();
                    // Builds a bitmap request for the image model made from the current artwork
                    // key.
                    RequestBuilder request = Glide.with(service).asBitmap().M().n()
                            .load(FileUtil.toImageModel(PlaybackService.getArtworkKey()));
                    BitmapFuture future = new BitmapFuture();
                    // The request is delivered on the direct executor into a BitmapFuture. get()
                    // below then blocks this thread until the bitmap or a failure arrives.
                    request.into(future, future, request, DirectExecutors.direct);
                    // Caches the loaded bitmap in the service's artworks map under the current
                    // key. The builder then reads it back by that key.
                    artworks.put(key, future.get());
                    PlaybackService.setArtwork(builder, service.artworks.get(PlaybackService.getArtworkKey()));
                    Notify.show(builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
