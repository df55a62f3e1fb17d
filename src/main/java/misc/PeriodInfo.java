/*
 * Empty class with no fields or behavior of its own.
 */
package misc;

public final class PeriodInfo {
}
