package unnamed;

/**
 * Stand-in for the provider ResultSource returns.
 * It appears only as a type there, so it is empty.
 */
public interface SourceProvider<T> {
}
