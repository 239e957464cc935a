package unnamed;

import java.util.Map;

public final class NamedProviderFactory implements ProviderLookup<ProviderSet> {
    public final ProviderConfig config;
    public final Map<String, FutureProvider<ProviderDefinition>> futureProviders;
    public final Map<String, LazyProvider<ProviderDefinition>> lazyProviders;
    public final Provider<ProviderLookup<ParentDefinition>> parentFactory;
    public final Map<String, LazyProvider<ProviderSet>> providers;

    public NamedProviderFactory(Map<String, LazyProvider<ProviderSet>> map, Map<String, LazyProvider<ProviderDefinition>> map2, Map<String, FutureProvider<ProviderDefinition>> map3, Provider<ProviderLookup<ParentDefinition>> provider, ProviderConfig providerConfig) {
        this.providers = map;
        this.lazyProviders = map2;
        this.futureProviders = map3;
        this.parentFactory = provider;
        this.config = providerConfig;
    }

    @Override
    public final LazyProvider<ProviderSet> getProvider(int i, String str) {
        LazyProvider<ProviderSet> lazyProvider = this.providers.get(str);
        if (lazyProvider != null) {
            return lazyProvider;
        }
        if (i != 1) {
            if (i != 4) {
                return null;
            }
            FutureProvider<ProviderDefinition> futureProvider = this.futureProviders.get(str);
            if (futureProvider != null) {
                return ProviderSet.of(futureProvider);
            }
            LazyProvider<ProviderDefinition> lazyProvider2 = this.lazyProviders.get(str);
            if (lazyProvider2 != null) {
                return ProviderSet.of(lazyProvider2);
            }
            return null;
        }
        if (this.config.getParentProvider() == null) {
            return null;
        }
        // The parent factory is created or fetched only on this path, and a null result is passed
        // through as null.
        LazyProvider<ParentDefinition> provider = this.parentFactory.get().getProvider(i, str);
        return provider == null ? null : ProviderSet.of(provider);
    }
}
