package androidx.fragment.app;

import net.Remote;

import source.DanmakuSource;

/** Loads a danmaku file: or http URL into f. */
public final class p_2 {
    public Object f = new DanmakuSource("");

    public void w(String url) {
        f = new DanmakuSource(Remote.fetch(url));
    }
}
