package unnamed;

/**
 * Stand-in for the builder interface ComponentBuilder extends.
 * It appears only as a type there, so it is empty.
 */
public interface BuilderBase<T> {
}
