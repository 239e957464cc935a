package unnamed;

/**
 * Stand-in for the marker type that ProtoListFieldSchema's second constructor takes; it carries
 * nothing.
 */
public final class ListSchemaTag {
}
