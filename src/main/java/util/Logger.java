package util;

import android.util.Log;

public final class Logger {
    final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
