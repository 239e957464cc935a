package unnamed;

/**
 * Stand-in for the supplier interface ServiceProvider implements: get hands out an object.
 */
public interface Supplier {
    Object get();
}
