/*
 * Each key gets an ArrayList on its first put, so repeated values keep their insertion order.
 * Reads return RegularList snapshots, and an absent key gives an empty list, never null.
 */
package collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Values listed by key, keys in the order first put. */
public final class ListMultimap {
    final LinkedHashMap<Object, List<Object>> map = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public FixedList get(Object key) {
        return FixedList.copyOf(map.getOrDefault(key, List.of()));
    }

    public FixedList keys() {
        return FixedList.copyOf(map.keySet());
    }
}
