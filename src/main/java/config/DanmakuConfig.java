package config;

/** How danmaku are drawn. */
public final class DanmakuConfig {
}
