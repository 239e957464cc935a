/*
 * Implements MapHelper over ExtendedMap by casting each Object argument. mergeMaps leaves the
 * target unchanged when the source is empty; otherwise it merges into the target, or into a
 * mutable copy when the target is immutable, and returns whichever map received the entries, so
 * callers must use the returned value. isNotEmpty reports mutability, not size. castToMultimap
 * throws NoSuchMethodError, and firstEntryOrZero returns 0 for an empty map but throws
 * NoSuchMethodError otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapMergeHelper implements MapHelper {
    @Override
    public final Map<?, ?> toMap(Object obj) {
        return (ExtendedMap) obj;
    }

    @Override
    public final Map<?, ?> toMapView(Object obj) {
        return (ExtendedMap) obj;
    }

    @Override
    public final MultimapCore<?, ?> castToMultimap(Object obj) {
        KeyedValue keyedValue = (KeyedValue) obj;
        throw new NoSuchMethodError();
    }

    @Override
    public final Object newEmptyMap(Object obj) {
        return ExtendedMap.emptyMap().mutableCopy();
    }

    @Override
    public final boolean isNotEmpty(Object obj) {
        return !((ExtendedMap) obj).isImmutable();
    }

    /**
     * Changes the map in place and returns the same object.
     */
    @Override
    public final Object freeze(Object obj) {
        ((ExtendedMap) obj).makeImmutable();
        return obj;
    }

    @Override
    public final Object mergeMaps(Object target, Object source) {
        ExtendedMap targetMap = (ExtendedMap) target;
        ExtendedMap sourceMap = (ExtendedMap) source;
        if (!sourceMap.isEmpty()) {
            if (targetMap.isImmutable()) {
                targetMap = targetMap.mutableCopy();
            }
            targetMap.mergeFrom(sourceMap);
        }
        return targetMap;
    }

    @Override
    public final int firstEntryOrZero(int i, Object obj, Object obj2) {
        ExtendedMap extendedMap = (ExtendedMap) obj;
        KeyedValue keyedValue = (KeyedValue) obj2;
        if (extendedMap.isEmpty()) {
            return 0;
        }
        Iterator it = extendedMap.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }
}
