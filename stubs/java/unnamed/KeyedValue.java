package unnamed;

/**
 * Stand-in for the protobuf runtime's map entry default instance that MapMergeHelper casts its
 * arguments to. MapMergeHelper reads nothing from it, so it carries nothing.
 */
public class KeyedValue {
}
