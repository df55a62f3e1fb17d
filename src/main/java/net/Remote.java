package net;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/** Reads text from the server whose base URL is the "remote" setting. */
public final class Remote {
    /** The text at path under the base URL; an absolute http: or file: URL is read as given. */
    public static String fetch(String path) {
        try (InputStream in = new URL(new URL(com.bumptech.glide.d.v("remote", "")), path).openStream()) {
            return new String(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
