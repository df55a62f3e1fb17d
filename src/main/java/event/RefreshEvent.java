/*
 * Immutable event that carries an integer refresh type.
 */
package event;

public final class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
