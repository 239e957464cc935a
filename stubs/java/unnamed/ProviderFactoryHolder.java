package unnamed;

/**
 * Stand-in for the holder of ProviderFactory's one shared instance (ProviderFactory.create).
 */
public final class ProviderFactoryHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    public static ProviderFactory getInstance() {
        return INSTANCE;
    }
}
