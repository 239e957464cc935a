package unnamed;

/**
 * Stand-in for the ads SDK's context of a message callback.
 */
public interface CallbackContext {
}
