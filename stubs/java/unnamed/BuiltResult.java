package unnamed;

/**
 * Stand-in for the result ResultBuilder builds.
 * It appears only as a type there, so it is empty.
 */
public interface BuiltResult {
}
