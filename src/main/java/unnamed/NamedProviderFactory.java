/*
 * Resolves a provider by name, first from its own map of provider sets and then, depending on the
 * requested kind, from definition maps or a parent lookup. A definition found there is wrapped
 * into a ProviderSet. Kind 4 checks the future map before the lazy map. Kind 1 defers to the
 * parent lookup only when the config names a parent provider. Any other kind finds only direct
 * entries.
 */
package unnamed;

import java.util.Map;

public final class NamedProviderFactory implements ProviderLookup<ProviderSet> {
    public final ProviderConfig config;
    public final Map<String, FutureProvider<ProviderDefinition>> futureProviders;
    public final Map<String, LazyProvider<ProviderDefinition>> lazyProviders;
    public final Provider<ProviderLookup<ParentDefinition>> parentFactory;
    public final Map<String, LazyProvider<ProviderSet>> providers;

    public NamedProviderFactory(Map<String, LazyProvider<ProviderSet>> providers, Map<String, LazyProvider<ProviderDefinition>> lazyProviders, Map<String, FutureProvider<ProviderDefinition>> futureProviders, Provider<ProviderLookup<ParentDefinition>> parentFactory, ProviderConfig config) {
        this.providers = providers;
        this.lazyProviders = lazyProviders;
        this.futureProviders = futureProviders;
        this.parentFactory = parentFactory;
        this.config = config;
    }

    @Override
    public final LazyProvider<ProviderSet> getProvider(int kind, String name) {
        // A direct entry wins for every kind, so a name present here is never looked up elsewhere.
        LazyProvider<ProviderSet> lazyProvider = this.providers.get(name);
        if (lazyProvider != null) {
            return lazyProvider;
        }
        if (kind != 1) {
            if (kind != 4) {
                return null;
            }
            FutureProvider<ProviderDefinition> futureProvider = this.futureProviders.get(name);
            if (futureProvider != null) {
                return ProviderSet.of(futureProvider);
            }
            LazyProvider<ProviderDefinition> definitionProvider = this.lazyProviders.get(name);
            if (definitionProvider != null) {
                return ProviderSet.of(definitionProvider);
            }
            return null;
        }
        // Without a configured parent provider the parent factory is never touched, so its get()
        // runs only when a parent exists.
        if (this.config.getParentProvider() == null) {
            return null;
        }
        LazyProvider<ParentDefinition> provider = this.parentFactory.get().getProvider(kind, name);
        return provider == null ? null : ProviderSet.of(provider);
    }
}
