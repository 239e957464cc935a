package unnamed;

/**
 * Stand-in for the lazy provider that NamedProviderFactory looks up by name and hands out; a provider
 * like any other.
 */
public interface LazyProvider<T> extends Provider<T> {
}
