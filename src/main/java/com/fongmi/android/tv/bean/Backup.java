/*
 * Gson fills the two lists from the JSON. restore then writes every config and keep entry to the
 * settings through Keep.sync, so a stored row with the same key is replaced.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** A backup: JSON with "config" and "keep" arrays. */
public final class Backup {
    public List<Config> config = new ArrayList<>();
    public List<Keep> keep = new ArrayList<>();

    public static Backup objectFrom(String json) {
        return new Gson().fromJson(json, Backup.class);
    }

    public List<Config> getConfig() {
        return config;
    }

    public void restore() {
        Keep.sync(config, keep);
    }
}
