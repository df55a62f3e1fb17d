package app.task;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import androidx.media3.ui.PlayerView;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.service.PlaybackService;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;
import common.DanmakuHolder;
import config.DanmakuConfig;
import draw.DrawHandler;
import hls.HlsHost;
import hls.HlsItem;
import hls.HlsTask;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import master.flame.danmaku.ui.widget.DanmakuView;
import mediasource.SourceQueue;
import misc.PeriodInfo;
import notice.NotificationBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import playlist.PlaylistBundle;
import profile.InstallTask;
import work.TaskTracker;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    final File dir = App.get().getFilesDir();

    String write(String name, String text) throws IOException {
        return Files.writeString(new File(dir, name).toPath(), text).toUri().toString();
    }

    @Test
    public void hlsRefreshLoadsTheMediaPlaylistOnce() throws IOException {
        Uri uri = Uri.parse(write("media.m3u8", "#EXTM3U\n#EXTINF:4,\na.ts\n#EXTINF:4,\nb.ts\n"));
        PlaylistBundle bundle = new PlaylistBundle(uri);
        HlsHost host = new HlsHost();
        host.tracker.bundles.put(uri, bundle);
        HlsTask task = new HlsTask();
        task.holder = new MultiHolder(host, 0);
        HlsItem item = new HlsItem();
        item.uri = uri;
        new TaskRunnable(task, item, 4).run();
        new TaskRunnable(task, item, 4).run();
        assertTrue(bundle.loadPending);
        ShadowLooper.shadowMainLooper().runOneTask();
        assertTrue(ShadowLooper.shadowMainLooper().isIdle());
        assertFalse(bundle.loadPending);
        assertEquals(new File(dir, "b.ts").toURI().toString(), bundle.segments.get(1));
        assertEquals(2, bundle.segments.size());
    }

    @Test
    public void playerViewShowsTheBitmap() {
        PlayerView view = new PlayerView(App.get());
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new TaskRunnable(view, bitmap, 6).run();
        assertSame(bitmap, ((BitmapDrawable) view.image.getDrawable()).getBitmap());
    }

    @Test
    public void installMarksTheProfileFiveToSixSecondsLater() {
        File marker = new File(dir, InstallTask.MARKER);
        new TaskRunnable(null, App.get(), 7).run();
        ShadowLooper.idleMainLooper(4999, MILLISECONDS);
        assertFalse(marker.exists());
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertTrue(marker.exists());
    }

    @Test
    public void trackerStartsTheNextTaskAfterEachEvenAfterAThrow() {
        List<Runnable> started = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        TaskTracker tracker = new TaskTracker(started::add);
        tracker.execute(() -> {
            throw new IllegalStateException();
        });
        tracker.execute(() -> ran.add("b"));
        tracker.execute(() -> ran.add("c"));
        assertThrows(IllegalStateException.class, started.get(0)::run);
        new TaskRunnable((Runnable) () -> ran.add("a"), tracker, 10).run();
        started.get(2).run();
        assertEquals(List.of("a", "c"), ran);
    }

    @Test
    public void periodIsQueuedAndDownloadStarted() {
        SourceQueue queue = new SourceQueue();
        PeriodInfo period = new PeriodInfo();
        new TaskRunnable(queue, period, 12).run();
        assertSame(period, queue.periods.peek());
        XLTaskHelper helper = new XLTaskHelper();
        GetTaskId task = new GetTaskId();
        new TaskRunnable(helper, task, 26).run();
        assertEquals(List.of(task), helper.started);
    }

    @Test
    public void danmakuIsParsedOnItsHandlerWhichStartsItsTimer() throws IOException {
        DanmakuView view = new DanmakuView();
        DanmakuHolder holder = new DanmakuHolder();
        holder.view = view;
        holder.context = new DanmakuConfig();
        Danmaku danmaku = new Danmaku();
        danmaku.url = write("d.xml", "<i><d p=\"1.5,1,25\">a &amp; b</d><d p=\"3,1,25\">c</d></i>");
        new TaskRunnable(holder, danmaku, 27).run();
        ShadowLooper.idleMainLooper();
        DrawHandler handler = view.handler;
        assertTrue(handler.ready && handler.timer.startMs >= 0 && handler.config == holder.context);
        assertEquals("1500 a & b 2", handler.items.get(0).first + " " + handler.items.get(0).second + " " + handler.items.size());
        new TaskRunnable(holder, new Danmaku(), 27).run();
        assertTrue(handler.quit);
        danmaku.url = "file:/none.xml";
        new TaskRunnable(holder, danmaku, 27).run();
        ShadowLooper.idleMainLooper();
        assertTrue(view.handler.ready && view.handler.items.isEmpty());
    }

    @Test
    public void artworkIsCachedAndShownOnThePostedNotification() throws IOException {
        File png = new File(dir, "art.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        PlaybackService.state.artwork = png.getPath();
        new TaskRunnable(service, new NotificationBuilder(service), -1).run();
        assertNotNull(service.artworks.get(png.getPath()));
        assertNotNull(shadowOf(manager).getAllNotifications().get(0).getLargeIcon());
        PlaybackService.state.artwork = png.getPath() + ".none";
        new TaskRunnable(service, new NotificationBuilder(service), -1).run();
        assertEquals(1, shadowOf(manager).size());
    }
}
