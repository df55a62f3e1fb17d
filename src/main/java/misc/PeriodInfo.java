package misc;

/** A period of the media timeline. */
public final class PeriodInfo {
}
