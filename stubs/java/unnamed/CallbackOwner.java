package unnamed;

/**
 * Stand-in for the ads SDK's owner of a message callback.
 */
public interface CallbackOwner {
}
