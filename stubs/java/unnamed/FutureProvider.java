package unnamed;

/**
 * Stand-in for the future provider that NamedProviderFactory looks up by name for kind 4; a provider
 * like any other.
 */
public interface FutureProvider<T> extends Provider<T> {
}
