/*
 * Maps each playlist Uri to its PlaylistBundle in a HashMap.
 */
package hls;

import android.net.Uri;

import java.util.HashMap;

import playlist.PlaylistBundle;

public final class PlaylistTracker {
    public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
}
