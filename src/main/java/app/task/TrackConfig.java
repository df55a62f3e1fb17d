/*
 * Empty class with no fields or behavior of its own.
 */
package app.task;

public final class TrackConfig {
}
