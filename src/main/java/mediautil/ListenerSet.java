/*
 * Copy-on-write set of ValueConsumers; sendEvent gives the event to each listener while iterating
 * over a snapshot.
 */
package mediautil;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet extends CopyOnWriteArraySet<ValueConsumer> {
    public void sendEvent(int id, Object event) {
        for (ValueConsumer listener : this) {
            listener.accept(event);
        }
    }
}
