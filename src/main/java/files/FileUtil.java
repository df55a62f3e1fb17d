/*
 * Static file helpers: wallpaper paths in the app's files directory, extraction of a zip's first
 * entry, and the choice between a URL string and a File for an image key.
 */
package files;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipInputStream;

public final class FileUtil {
    public static File getWall(int index) {
        // Index 2 maps to filesDir/wallpaper_2; App.onCreate must already have run.
        return new File(App.get().getFilesDir(), "wallpaper_" + index);
    }

    /** Writes the zip's first entry to target. */
    public static void unzip(File zip, File target) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // Moves the stream to the first entry; a zip with no entries makes the copy write an
            // empty file.
            in.getNextEntry();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A URL as it is, a path as its File. */
    public static Object toImageModel(String key) {
        return key.contains("://") ? key : new File(key);
    }
}
