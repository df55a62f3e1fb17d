/*
 * find reads the stored JSON, or an empty object when nothing is saved under the key, then forces
 * url and type to the arguments; update stamps the current time and saves.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.Gson;

import util.Prefs;

/** A source config, kept in the settings as JSON under its type and url. */
public final class Config {
    public String url;
    public int type;
    public String name;
    public long time;

    public static Config find(String url, int type) {
        Config config = new Gson().fromJson(Prefs.getString(key(url, type), "{}"), Config.class);
        config.url = url;
        config.type = type;
        return config;
    }

    static String key(String url, int type) {
        // For type 1 and url "a" the key is "config/1/a".
        return "config/" + type + "/" + url;
    }

    public void update() {
        time = System.currentTimeMillis();
        save();
    }

    void save() {
        Prefs.putString(new Gson().toJson(this), key(url, type));
    }
}
