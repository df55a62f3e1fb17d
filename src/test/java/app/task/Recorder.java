package app.task;

import android.graphics.Typeface;

import api.Callback;

import callback.RestoreCallback;
import font.FontCallback;
import java.util.ArrayList;
import java.util.List;
import media.VideoSize;
import mediautil.ValueConsumer;
import rtsp.ClientListener;
import video.VideoSizeListener;

class Recorder extends ArrayList<Object>
        implements Callback, ValueConsumer, RestoreCallback, ClientListener, FontCallback, VideoSizeListener {
    public void success() {
        add("success");
    }

    public void error(String message) {
        add("failure " + message);
    }

    public void accept(Object value) {
        add(value);
    }

    public void onRestore(int result) {
        add(result);
    }

    public void onError(String message, Throwable cause) {
        add(cause == null ? message : cause);
    }

    public void onDescribe(Object sessionDescription) {
        add(sessionDescription);
    }

    public void onPlay(Object sessionTiming, List trackTimings) {
        add(sessionTiming);
        add(trackTimings);
    }

    public void onFontLoaded(Typeface typeface) {
        add(typeface);
    }

    public void onVideoSizeChanged(VideoSize videoSize) {
        add(videoSize);
    }
}
