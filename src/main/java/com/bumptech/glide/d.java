package com.bumptech.glide;

import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

/** The app's settings. */
public final class d {
    static SharedPreferences prefs() {
        return App.get().getSharedPreferences("settings", 0);
    }

    public static void a0(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean s(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String v(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void c0(String value, String key) {
        prefs().edit().putString(key, value).apply();
    }
}
