package unnamed;

import java.util.Map;

/**
 * Stand-in for the protobuf runtime's map field helper interface that MapMergeHelper implements.
 */
public interface MapHelper {
    Map<?, ?> toMap(Object obj);

    Map<?, ?> toMapView(Object obj);

    MultimapCore<?, ?> castToMultimap(Object obj);

    Object newEmptyMap(Object obj);

    boolean isNotEmpty(Object obj);

    Object freeze(Object obj);

    Object mergeMaps(Object target, Object source);

    int firstEntryOrZero(int i, Object obj, Object obj2);
}
