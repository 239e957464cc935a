package unnamed;

/**
 * Stand-in for the generic provider factory that NamedProviderFactory implements and whose parent it
 * asks (named apart from the ProviderFactory class). Called member: getProvider.
 */
public interface ProviderLookup<T> {
    LazyProvider<T> getProvider(int kind, String name);
}
