package source;

import net.Remote;

/** Loads a danmaku file: or http URL into source. */
public final class DanmakuLoader {
    public DanmakuSource source = new DanmakuSource("");

    public void load(String url) {
        source = new DanmakuSource(Remote.fetch(url));
    }
}
