package app.task;

/** The configuration of an output track, reported to analytics. */
public final class TrackConfig {
}
