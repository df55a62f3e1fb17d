package image;

import android.graphics.Bitmap;

import java.util.concurrent.CompletableFuture;

/** The bitmap that an image request completes. */
public final class BitmapFuture extends CompletableFuture<Bitmap> {
}
