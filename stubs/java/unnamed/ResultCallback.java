package unnamed;

/**
 * Stand-in for the ads SDK's callback of a pending result: success with the result, or failure.
 */
public interface ResultCallback {
    void onFailure();
    void onSuccess(Object result);
}
