/*
 * Read-only List backed by an array that it stores without copying; AbstractList supplies
 * iteration and rejects add, set and remove. The static factories build the RegularList subclass,
 * and copyOf snapshots a collection through toArray.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class FixedList extends AbstractList<Object> {
    final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    public static RegularList empty() {
        return new RegularList(new Object[0]);
    }

    public static RegularList copyOf(Collection items) {
        return new RegularList(items.toArray());
    }

    public Iterator iterate() {
        return iterator();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
