/*
 * Links a listener back to its PlayerImpl through a public field.
 */
package player;

public final class ComponentListener {
    public PlayerImpl player;
}
