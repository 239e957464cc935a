package unnamed;

/**
 * Stand-in for the HTTP client's interceptor; only its chain is used, for the timeouts of the
 * call being carried.
 */
public interface Interceptor {

    interface Chain {
        int connectTimeoutMillis();

        int readTimeoutMillis();

        int writeTimeoutMillis();
    }
}
