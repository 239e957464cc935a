/*
 * Iterates a LazyMap without copying: the map's entry iterator is created on first use, and pos
 * counts down through the list from LazyMap.getEntries. For a map with one entry and a list of
 * two, next returns the map entry, then list item 1, then item 0, after which pos is 0 and hasNext
 * is false. Removal is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Walks the map's entries first, then the listed entries from last to first.
public final class LazyMapEntryIterator implements Iterator {
    public Iterator entryIterator;
    public final LazyMap lazyMap;
    public int pos;

    public LazyMapEntryIterator(LazyMap paramLazyMap) {
        this.lazyMap = paramLazyMap;
        this.pos = LazyMap.getEntries(this.lazyMap).size();
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = LazyMap.getMap(this.lazyMap).entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return ((this.pos > 0) && (this.pos <= LazyMap.getEntries(this.lazyMap).size())) ? true : getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        if (getEntryIterator().hasNext()) {
            return (Map.Entry) getEntryIterator().next();
        }
        List entries = LazyMap.getEntries(this.lazyMap);
        int i = this.pos - 1;
        this.pos = i;
        return (Map.Entry) entries.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public LazyMapEntryIterator(LazyMap paramLazyMap, LazyMapTag tag) {
        this(paramLazyMap);
    }
}
