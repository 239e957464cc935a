package unnamed;

/**
 * Stand-in for the type a ResultBuilder with-method takes.
 * It appears only as a type there, so it is empty.
 */
public interface BuildCallback {
}
