/*
 * Carries a single mutable dev flag and has no behavior.
 */
package core;

public final class UpdateChecker {
    public boolean dev;
}
