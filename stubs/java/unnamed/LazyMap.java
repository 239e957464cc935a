package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sorted map whose entries LazyMapEntryIterator walks: it has a map of entries
 * and a list of further entries, read through the two static accessors the iterator calls.
 */
public class LazyMap<K, V> {

    private final Map<K, V> map;
    private final List<Map.Entry<K, V>> entries;

    public LazyMap(Map<K, V> map, List<Map.Entry<K, V>> entries) {
        this.map = map;
        this.entries = entries;
    }

    public static <K, V> Map<K, V> getMap(LazyMap<K, V> lazyMap) {
        return lazyMap.map;
    }

    public static <K, V> List<Map.Entry<K, V>> getEntries(LazyMap<K, V> lazyMap) {
        return lazyMap.entries;
    }
}
