/*
 * Service that refuses binding, because onBind returns null, and keeps one static ServiceState
 * shared by all instances. getArtworkKey reads the artwork string from that state; setArtwork sets
 * a bitmap as a notification builder's large icon.
 */
package com.fongmi.android.tv.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import java.util.HashMap;

import notice.NotificationBuilder;
import playback.ServiceState;

public class PlaybackService extends Service {
    public static ServiceState state = new ServiceState();
    public final HashMap<String, Bitmap> artworks = new HashMap<>();

    public static String getArtworkKey() {
        return state.artwork;
    }

    public static void setArtwork(NotificationBuilder builder, Bitmap artwork) {
        builder.setLargeIcon(artwork);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
