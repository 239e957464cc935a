package unnamed;

/**
 * Stand-in for the protobuf runtime's map entry metadata type that MapHelper.castToMultimap
 * returns. MapMergeHelper never makes one, so it carries nothing.
 */
public interface MultimapCore<K, V> {
}
