package unnamed;

/**
 * Stand-in for the provider type of NamedProviderFactory (its parent factory is fetched through get).
 */
public interface Provider<T> {
    T get();
}
