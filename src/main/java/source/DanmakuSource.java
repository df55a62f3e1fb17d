package source;

public final class DanmakuSource {
    public final String text;

    public DanmakuSource(String text) {
        this.text = text;
    }
}
