/*
 * Tracks one playlist: refresh posts a TaskRunnable for its uri to the main looper, and
 * loadPlaylist fetches the text and collects its segment lines as absolute URLs.
 */
package playlist;

import android.net.Uri;

import app.task.TaskRunnable;

import com.fongmi.android.tv.App;

import java.net.URI;
import java.util.ArrayList;

import net.Remote;

public final class PlaylistBundle {
    public final Uri uri;
    public boolean loadPending;
    public final ArrayList<String> segments = new ArrayList<>();

    public PlaylistBundle(Uri uri) {
        this.uri = uri;
    }

    public void refresh(boolean force) {
        // While loadPending is set, further refreshes queue nothing.
        if (!loadPending) {
            loadPending = true;
            App.post(new TaskRunnable(this, uri, 5));
        }
    }

    public void loadPlaylist(Uri uri) {
        segments.clear();
        URI base = URI.create(uri.toString());
        for (String line : Remote.fetch(base.toString()).split("\n")) {
            line = line.trim();
            // Blank lines and # tags are skipped; "seg1.ts" under the base /live/index.m3u8
            // resolves to /live/seg1.ts.
            if (!line.isEmpty() && !line.startsWith("#")) {
                segments.add(base.resolve(line).toString());
            }
        }
    }
}
