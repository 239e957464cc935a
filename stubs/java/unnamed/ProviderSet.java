package unnamed;

/**
 * Stand-in for the set NamedProviderFactory hands out; of wraps one provider in a provider of the set.
 */
public final class ProviderSet {
    public final Provider<?> provider;

    private ProviderSet(Provider<?> provider) {
        this.provider = provider;
    }

    public static LazyProvider<ProviderSet> of(Provider<?> provider) {
        ProviderSet set = new ProviderSet(provider);
        return () -> set;
    }
}
