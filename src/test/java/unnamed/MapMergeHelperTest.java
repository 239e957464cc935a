/*
 * Tests MapMergeHelper on ExtendedMap. Merging writes into the target unless the target is frozen;
 * a frozen target is copied, and the copy gets the merged entries. Freezing returns the same map,
 * and isNotEmpty reports false after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapMergeHelperTest {

    private final MapMergeHelper helper = new MapMergeHelper();

    /**
     * Builds a mutable ExtendedMap holding one entry.
     */
    private static ExtendedMap<String, Integer> map(String key, int value) {
        ExtendedMap<String, Integer> m = new ExtendedMap<>();
        m.put(key, value);
        return m;
    }

    @Test
    public void mergeMapsCopiesOnlyAFrozenTarget() {
        ExtendedMap<String, Integer> target = map("a", 1);
        // An unfrozen target is merged in place and is itself the result.
        assertSame(target, helper.mergeMaps(target, map("b", 2)));
        assertEquals(2, target.size());
        ExtendedMap<String, Integer> frozen = map("a", 1);
        helper.freeze(frozen);
        // For a frozen target the result is a new map holding both entries, while the frozen map
        // keeps only "a".
        Map<?, ?> merged = (Map<?, ?>) helper.mergeMaps(frozen, map("b", 2));
        assertNotSame(frozen, merged);
        assertEquals(2, merged.size());
        assertEquals(1, frozen.size());
        // Merging an empty map gives back the frozen target itself, with no copy.
        assertSame(frozen, helper.mergeMaps(frozen, new ExtendedMap<String, Integer>()));
    }

    @Test
    public void freezeEndsMutability() {
        ExtendedMap<String, Integer> m = map("a", 1);
        assertTrue(helper.isNotEmpty(m));
        assertSame(m, helper.freeze(m));
        // The map still holds "a", so isNotEmpty depends on the frozen state as well as on size.
        assertFalse(helper.isNotEmpty(m));
    }

    @Test
    public void newEmptyMapIsFreshAndMutable() {
        Map<String, Integer> m = (Map<String, Integer>) helper.newEmptyMap(null);
        m.put("a", 1);
        assertTrue(ExtendedMap.emptyMap().isEmpty());
        // firstEntryOrZero on an empty map falls back to the default 0.
        assertEquals(0, helper.firstEntryOrZero(0, new ExtendedMap<>(), new KeyedValue()));
    }

    @Test(expected = ClassCastException.class)
    public void toMapRejectsOtherMaps() {
        // toMap takes only ExtendedMap; a plain HashMap ends in ClassCastException and is not
        // converted.
        helper.toMap(new HashMap<String, Integer>());
    }
}
