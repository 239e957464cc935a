package unnamed;

/**
 * Stand-in for the type a ComponentBuilder with-method takes.
 * It appears only as a type there, so it is empty.
 */
public interface OutputModule {
}
