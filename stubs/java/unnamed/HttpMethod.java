package unnamed;

/**
 * Stand-in for the SDK's HTTP method of a request; only PUT is used by the fragments.
 */
public enum HttpMethod {
    PUT
}
