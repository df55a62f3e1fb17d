package com.bumptech.glide;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The app's paths. */
public final class c_2 {
    public static File f() {
        return App.get().getCacheDir();
    }

    /** The file's text; "" when it can't be read. */
    public static String Z(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return "";
        }
    }

    public static void j(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                j(child);
            }
        }
        file.delete();
    }
}
