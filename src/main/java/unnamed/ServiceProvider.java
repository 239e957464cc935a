/*
 * Adapts a ProviderSource to a Supplier; each get() asks the source for an instance again, with no
 * caching here.
 */
package unnamed;

public final class ServiceProvider implements Supplier {
    public final ProviderSource delegate;

    public ServiceProvider(ProviderSource providerSource) {
        this.delegate = providerSource;
    }

    public static ServiceProvider of(ProviderSource providerSource) {
        return new ServiceProvider(providerSource);
    }

    @Override
    public final Object get() {
        return this.delegate.getInstance();
    }
}
