// Stand-in for Glide's bitmap request: decodes a file or URL with BitmapFactory, nothing cached.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Decodes the loaded File or URL string with BitmapFactory on the given executor on every call,
 * without Glide's caching, ignoring listener and options.
 */
public class RequestBuilder {
    Object model;

    public RequestBuilder asBitmap() {
        return this;
    }

    public RequestBuilder M() {
        return this;
    }

    public RequestBuilder n() {
        return this;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public void into(CompletableFuture<Bitmap> target, Object listener, Object options, Executor executor) {
        executor.execute(() -> {
            try (InputStream in = model instanceof File ? new java.io.FileInputStream((File) model) : new URL((String) model).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + model);
                }
                target.complete(bitmap);
            } catch (IOException e) {
                target.completeExceptionally(e);
            }
        });
    }
}
