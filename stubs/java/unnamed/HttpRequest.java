package unnamed;

/**
 * Stand-in for the HTTP client's request as an HttpResponse names it: the method it was sent with.
 */
public final class HttpRequest {
    private final String method;

    public HttpRequest(String method) {
        this.method = method;
    }

    public String method() {
        return method;
    }
}
