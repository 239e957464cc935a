package unnamed;

/**
 * Stand-in for a part the Environment hands to DelegatingController's getter.
 * It appears only as a type there, so it is empty.
 */
public class Cache {
}
