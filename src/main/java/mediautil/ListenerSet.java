package mediautil;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners that each receive every event sent. */
public class ListenerSet extends CopyOnWriteArraySet<ValueConsumer> {
    public void sendEvent(int id, Object event) {
        for (ValueConsumer listener : this) {
            listener.accept(event);
        }
    }
}
