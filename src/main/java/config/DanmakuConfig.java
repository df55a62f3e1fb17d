/*
 * Empty class with no fields or behavior of its own.
 */
package config;

public final class DanmakuConfig {
}
