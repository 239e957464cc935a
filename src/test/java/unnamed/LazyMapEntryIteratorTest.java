/*
 * Tests LazyMapEntryIterator over a LazyMap built from a backing map and a list of entries.
 * Entries of the map come first in map order, then the listed entries from last to first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LazyMapEntryIteratorTest {

    private final Map<String, Integer> map = new LinkedHashMap<>();
    /**
     * An ArrayList copy, so a test can shrink the list after the iterator exists.
     */
    private final List<Map.Entry<String, Integer>> listed = new ArrayList<>(
            Arrays.asList(Map.entry("l0", 0), Map.entry("l1", 1), Map.entry("l2", 2)));

    @Test
    public void walksMapEntriesThenListedOnesLastToFirst() {
        map.put("m0", 0);
        map.put("m1", 1);
        LazyMapEntryIterator it = new LazyMapEntryIterator(new LazyMap<>(map, listed));
        List<Object> keys = new ArrayList<>();
        while (it.hasNext()) {
            keys.add(((Map.Entry<?, ?>) it.next()).getKey());
        }
        assertEquals(Arrays.asList("m0", "m1", "l2", "l1", "l0"), keys);
    }

    @Test
    public void listShrunkAfterStartLeavesNothingListed() {
        LazyMapEntryIterator it = new LazyMapEntryIterator(new LazyMap<>(map, listed));
        // The iterator was made while three entries were listed; once one is removed it reports
        // nothing left, not the two that remain.
        listed.remove(2);
        assertFalse(it.hasNext());
    }
}
