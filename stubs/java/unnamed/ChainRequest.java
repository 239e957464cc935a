package unnamed;

/**
 * Stand-in for the client settings StreamAllocator.newStream reads: the ping interval and whether
 * a failed connection may be retried.
 */
public final class ChainRequest {
    private final int pingIntervalMillis;
    private final boolean retryOnConnectionFailure;

    public ChainRequest(int pingIntervalMillis, boolean retryOnConnectionFailure) {
        this.pingIntervalMillis = pingIntervalMillis;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    public int pingIntervalMillis() {
        return pingIntervalMillis;
    }

    public boolean retryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }
}
