/*
 * CompletableFuture of a Bitmap that adds nothing to its base class.
 */
package image;

import android.graphics.Bitmap;

import java.util.concurrent.CompletableFuture;

public final class BitmapFuture extends CompletableFuture<Bitmap> {
}
