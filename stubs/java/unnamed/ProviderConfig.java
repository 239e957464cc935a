package unnamed;

/**
 * Stand-in for the settings NamedProviderFactory reads: whether a parent provider is set
 * (getParentProvider, null when not).
 */
public final class ProviderConfig {
    private final Provider<?> parentProvider;

    public ProviderConfig(Provider<?> parentProvider) {
        this.parentProvider = parentProvider;
    }

    public Provider<?> getParentProvider() {
        return parentProvider;
    }
}
