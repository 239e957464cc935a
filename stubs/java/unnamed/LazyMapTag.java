package unnamed;

/**
 * Stand-in for the marker type that LazyMapEntryIterator's second constructor takes; it carries
 * nothing.
 */
public final class LazyMapTag {
}
