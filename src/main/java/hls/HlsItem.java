/*
 * Mutable holder for a single Uri.
 */
package hls;

import android.net.Uri;

public final class HlsItem {
    public Uri uri;
}
