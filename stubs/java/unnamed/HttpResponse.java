package unnamed;

/**
 * Stand-in for the HTTP client's response: the request it answers, its status code and headers.
 */
public final class HttpResponse {
    private final HttpRequest request;
    private final int code;
    private final HeaderList headers;

    public HttpResponse(HttpRequest request, int code, HeaderList headers) {
        this.request = request;
        this.code = code;
        this.headers = headers;
    }

    public HttpRequest request() {
        return request;
    }

    public int code() {
        return code;
    }

    public HeaderList headers() {
        return headers;
    }

    /** Returns the last value of the header {@code name}, or null. */
    public String header(String name) {
        return headers.get(name);
    }
}
