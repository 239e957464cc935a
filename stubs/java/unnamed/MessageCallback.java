package unnamed;

/**
 * Stand-in for the ads SDK's callback that passes messages of a call on.
 */
public interface MessageCallback<R, T> {
    void sendMessage(String message);
}
