package unnamed;

/**
 * Stand-in for AppComponentBase's base class.
 * It appears only as a type there, so it is empty.
 */
public abstract class BaseComponent {
}
