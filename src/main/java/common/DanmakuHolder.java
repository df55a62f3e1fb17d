/*
 * Mutable pair of an untyped danmaku view and a context.
 */
package common;

public final class DanmakuHolder {
    public Object view;
    public Object context;
}
