package unnamed;

/**
 * Stand-in for the source ServiceProvider asks on every get (getInstance).
 */
public interface ProviderSource {
    Object getInstance();
}
