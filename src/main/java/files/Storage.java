/*
 * Thin java.io helpers: the cache directory taken from App, reads of a whole file's text, and
 * depth-first recursive deletion.
 */
package files;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The app's folders and files. */
public final class Storage {
    public static File cache() {
        return App.get().getCacheDir();
    }

    /** The file's text; "" when it can't be read. */
    public static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return "";
        }
    }

    public static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so the recursion
        // stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete removes only empty directories.
        file.delete();
    }
}
