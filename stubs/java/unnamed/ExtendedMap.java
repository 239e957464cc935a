package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the protobuf runtime's map field, as MapMergeHelper uses it: a LinkedHashMap that
 * can be frozen (put, putAll, remove and clear then throw), copied and merged.
 */
public class ExtendedMap<K, V> extends LinkedHashMap<K, V> {

    private static final ExtendedMap<Object, Object> EMPTY = new ExtendedMap<>();

    static {
        EMPTY.makeImmutable();
    }

    private boolean immutable;

    public ExtendedMap() {
    }

    public ExtendedMap(Map<K, V> map) {
        super(map);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> ExtendedMap<K, V> emptyMap() {
        return (ExtendedMap<K, V>) EMPTY;
    }

    public ExtendedMap<K, V> mutableCopy() {
        return new ExtendedMap<>(this);
    }

    public boolean isImmutable() {
        return immutable;
    }

    public void makeImmutable() {
        immutable = true;
    }

    public void mergeFrom(ExtendedMap<K, V> other) {
        putAll(other);
    }

    /**
     * Unlike the protobuf runtime's map field, which throws NullPointerException for a null key or
     * value in put and putAll, this stub stores nulls.
     */
    @Override
    public V put(K key, V value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    private void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
