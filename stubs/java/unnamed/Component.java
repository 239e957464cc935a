package unnamed;

/**
 * Stand-in for the component ComponentBuilder builds.
 * It appears only as a type there, so it is empty.
 */
public interface Component {
}
