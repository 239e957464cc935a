package unnamed;

/**
 * Stand-in for the component ContextComponentBuilder builds.
 * It appears only as a type there, so it is empty.
 */
public interface ContextComponent {
}
