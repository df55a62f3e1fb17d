package util;

import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

/** The app's settings. */
public final class Prefs {
    static SharedPreferences prefs() {
        return App.get().getSharedPreferences("settings", App.MODE_PRIVATE);
    }

    public static void putInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String value, String key) {
        prefs().edit().putString(key, value).apply();
    }
}
