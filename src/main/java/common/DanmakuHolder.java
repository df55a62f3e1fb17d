package common;

/** A DanmakuView and the DanmakuConfig it draws with. */
public final class DanmakuHolder {
    public Object view;
    public Object context;
}
