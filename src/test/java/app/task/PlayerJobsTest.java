package app.task;

import static org.junit.Assert.*;

import analytics.EventInvoker;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import core.SessionManager;
import core.SessionReference;
import java.util.List;
import listen.ListenerHandle;
import media.Format;
import media.VideoSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import player.ComponentListener;
import player.PlayerImpl;
import player.VideoSizeEvent;
import video.VideoHost;
import video.VideoRenderer;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    final Recorder heard = new Recorder();
    final PlayerImpl player = new PlayerImpl();
    final ComponentListener component = new ComponentListener();
    final ListenerHandle handle = new ListenerHandle();
    final EventDispatcher dispatcher = new EventDispatcher();

    {
        component.player = player;
        handle.listener = dispatcher.listener = component;
        player.analyticsCollector.add(heard);
    }

    Object value(int index) {
        return ((EventInvoker) heard.get(index)).value;
    }

    @Test
    public void fontValueAndErrorReachTheirCallbacks() {
        new TaskRunnable(heard, Typeface.DEFAULT, 3).run();
        new TaskRunnable(heard, "value", 11).run();
        new TaskRunnable(heard, "bad url", 16).run();
        assertEquals(List.of(Typeface.DEFAULT, "value", "failure bad url"), heard);
    }

    @Test
    public void videoSizeReachesTheListener() {
        VideoSize size = new VideoSize(640, 360);
        VideoHost host = new VideoHost();
        host.listener = heard;
        handle.listener = host;
        new TaskRunnable(handle, size, 18).run();
        new TaskRunnable(new VideoRenderer(), heard, size).run();
        assertEquals(List.of(size, size), heard);
    }

    @Test
    public void decoderNamesAndCodecErrorReachAnalytics() {
        Exception error = new Exception();
        new TaskRunnable(dispatcher, "audio", 0).run();
        new TaskRunnable(handle, "video", 22).run();
        new TaskRunnable(handle, error, 21).run();
        assertEquals(List.of("audio", "video", error), List.of(value(0), value(1), value(2)));
        assertNotNull(((EventInvoker) heard.get(0)).eventTime);
    }

    @Test
    public void trackConfigReachesAnalyticsOnTheDispatcherLooperForBothRenderers() {
        DecoderRenderer decoder = new DecoderRenderer();
        CodecRenderer codec = new CodecRenderer();
        decoder.eventDispatcher = codec.eventDispatcher = dispatcher;
        TrackConfig config = new TrackConfig();
        new TaskRunnable(new MultiHolder(decoder, 1), config, 1).run();
        dispatcher.handler = new Handler(Looper.getMainLooper());
        new TaskRunnable(new MultiHolder(decoder, 1), config, 1).run();
        new TaskRunnable(new MultiHolder(codec, 2), config, 1).run();
        assertEquals(0, heard.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(config, config), List.of(value(0), value(1)));
    }

    @Test
    public void sessionIsAcquiredOnlyWhilePreparedAndNotReleased() {
        SessionManager manager = new SessionManager();
        SessionReference first = new SessionReference();
        SessionReference second = new SessionReference();
        first.manager = second.manager = manager;
        Format format = new Format();
        format.drmScheme = "widevine";
        new TaskRunnable(first, format, 2).run();
        manager.prepareCount = 1;
        second.released = true;
        new TaskRunnable(second, format, 2).run();
        assertEquals(List.of(), manager.references);
        new TaskRunnable(first, format, 2).run();
        second.released = false;
        new TaskRunnable(second, format, 2).run();
        assertNotNull(first.session);
        assertSame(first.session, second.session);
        assertEquals(List.of(first, second), manager.references);
        new TaskRunnable(first, new Format(), 2).run();
        assertNull(first.session);
    }

    @Test
    public void videoSizeIsKeptThenSent() {
        VideoSize size = new VideoSize(640, 360);
        player.listeners.add(heard);
        new TaskRunnable(handle, size, 20).run();
        assertSame(size, player.videoSize);
        assertSame(size, ((VideoSizeEvent) heard.get(0)).videoSize);
    }

    @Test
    public void playersMoveToTheNewSurfaceAndTheOldOneIsReleased() {
        TextureSurface textureSurface = new TextureSurface();
        textureSurface.listeners.add(component);
        textureSurface.texture = new SurfaceTexture(1);
        Surface old = textureSurface.surface = new Surface(textureSurface.texture);
        assertTrue(old.isValid());
        new TaskRunnable(textureSurface, new SurfaceTexture(2), 23).run();
        assertNotNull(player.surface);
        assertSame(textureSurface.surface, player.surface);
        assertFalse(old.isValid());
    }
}
