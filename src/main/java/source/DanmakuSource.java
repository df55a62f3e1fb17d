package source;

/** The text of a danmaku file. */
public final class DanmakuSource {
    public final String text;

    public DanmakuSource(String text) {
        this.text = text;
    }
}
