package unnamed;

/**
 * Stand-in for the interface ProviderFactory implements: get hands out an instance.
 */
public interface InstanceProvider {
    Object get();
}
