package net;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;

import util.Prefs;

/** Reads text at a path under the base URL in the "remote" setting, or at an absolute URL. */
public final class Remote {
    public static String fetch(String path) {
        try (InputStream in = URI.create(Prefs.getString("remote", "")).resolve(path).toURL().openStream()) {
            return new String(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
