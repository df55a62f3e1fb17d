package com.fongmi.android.tv.bean;

import com.google.gson.Gson;

import java.util.List;

import util.Prefs;

public final class Keep {
    public String key;
    public String name;

    /** Saves both lists, replacing the rows of the same key. */
    public static void sync(List configs, List keeps) {
        for (Object config : configs) {
            ((Config) config).save();
        }
        for (Object keep : keeps) {
            Prefs.putString(new Gson().toJson(keep), "keep/" + ((Keep) keep).key);
        }
    }
}
