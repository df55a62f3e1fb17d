package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import api.VodConfig;
import api.VodConfigHolder;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Keep;
import core.UpdateChecker;
import event.RefreshEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import mediasource.SourceLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import screen.UpdateHost;
import util.Prefs;
import wall.WallConfig;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    final Recorder heard = new Recorder();
    final File dir = App.get().getFilesDir();

    File write(String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    boolean prompts(boolean dev, String json) throws IOException {
        write("apk/" + (dev ? "dev" : "release") + "/mobile.json", json);
        Prefs.putString(dir.toURI().toString(), "remote");
        UpdateChecker checker = new UpdateChecker();
        checker.dev = dev;
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        new TaskRunnable(checker, Robolectric.setupActivity(UpdateHost.class), 13).run();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog() != before;
    }

    @Test
    public void updateCheckPromptsByCodeNameAndSetting() throws IOException {
        assertTrue(prompts(false, "{\"name\":\"2.0\",\"desc\":\"fixes\",\"code\":381}"));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("2.0 fixes", dialog.getTitle() + " " + dialog.getMessage());
        assertFalse(prompts(false, "{\"name\":\"2.0\",\"code\":380}"));
        assertTrue(prompts(true, "{\"name\":\"2.0\",\"code\":380}"));
        assertFalse(prompts(true, "{\"name\":\"1.0.1\u9752\u5e74\u5f71\u89c6\",\"code\":400}"));
        assertFalse(prompts(false, "{\"name\":\"2.0\"}"));
        assertFalse(prompts(false, "not json"));
        App.get().getSharedPreferences("settings", App.MODE_PRIVATE).edit().putBoolean("update", false).commit();
        assertFalse(prompts(false, "{\"code\":381}"));
    }

    @Test
    public void loadersKeepTheJsonAndReport() throws IOException {
        VodConfig config = new VodConfig();
        config.url = write("vod.json", "{\"sites\":[]}").toURI().toString();
        SourceLoader missing = new SourceLoader();
        missing.url = new File(dir, "none.json").toURI().toString();
        new TaskRunnable(config, heard, 15).run();
        new TaskRunnable(missing, heard, 14).run();
        ShadowLooper.idleMainLooper();
        assertTrue(config.json.has("sites"));
        assertEquals("success", heard.get(0));
        assertTrue(heard.get(1).toString().contains("none.json"));
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        heard.add(event.type);
    }

    @Test
    public void wallFileRefreshesAndUpdatesTheWallConfig() throws IOException {
        EventBus.getDefault().register(this);
        write("wallpaper_0", "image");
        WallConfig wall = new WallConfig();
        wall.config = Config.find("http://wall", 2);
        new TaskRunnable(wall, heard, 17).run();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(7, "success"), heard);
        assertEquals(0, App.get().getSharedPreferences("settings", App.MODE_PRIVATE).getInt("wall", -1));
        assertTrue(Config.find("http://wall", 2).time > 0);
    }

    @Test
    public void withoutWallFileTheVodConfigIsUsedAndAFailureLooksItUpAgain() throws IOException {
        VodConfigHolder.instance.url = "http://vod";
        WallConfig wall = new WallConfig();
        new TaskRunnable(wall, heard, 17).run();
        assertTrue(Config.find("http://vod", 2).time > 0);
        write("wallpaper_0", "image");
        wall.config = null;
        new TaskRunnable(wall, heard, 17).run();
        ShadowLooper.idleMainLooper();
        assertEquals("http://vod", wall.config.url);
        assertEquals(List.of("success", "success"), heard.subList(0, 2));
        assertTrue(heard.get(2).toString().startsWith("failure"));
    }

    File zip(String json) throws IOException {
        File file = new File(dir, "backup.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("backup"));
            out.write(json.getBytes());
        }
        return file;
    }

    @Test
    public void restoreSavesABackupWithConfigs() throws IOException {
        new TaskRunnable(zip("{\"config\":[{\"url\":\"http://a\"}],\"keep\":[{\"key\":\"k\"}]}"), heard, 24).run();
        assertFalse(new File(App.get().getCacheDir(), "restore").exists());
        new TaskRunnable(zip("{\"keep\":[{\"key\":\"k2\"}]}"), heard, 24).run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1, 0), heard);
        assertNotNull(Prefs.getString("config/0/http://a", null));
        assertNotNull(Prefs.getString("keep/k", null));
        assertNull(Prefs.getString("keep/k2", null));
    }

    @Test
    public void keepSyncSavesBothAndReplacesTheSameKey() {
        Keep keep = new Keep();
        keep.key = "k";
        keep.name = "old";
        new TaskRunnable(List.of(), List.of(keep), 25).run();
        keep.name = "new";
        new TaskRunnable(List.of(Config.find("http://c", 1)), List.of(keep), 25).run();
        assertEquals("{\"key\":\"k\",\"name\":\"new\"}", Prefs.getString("keep/k", null));
        assertNotNull(Prefs.getString("config/1/http://c", null));
    }
}
