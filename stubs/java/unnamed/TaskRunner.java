package unnamed;

/**
 * Stand-in for the type AppComponentBase's getter returns.
 * It appears only as a type there, so it is empty.
 */
public interface TaskRunner {
}
