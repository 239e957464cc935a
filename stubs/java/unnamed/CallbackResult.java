package unnamed;

/**
 * Stand-in for the ads SDK's result type of a message callback.
 */
public interface CallbackResult {
}
