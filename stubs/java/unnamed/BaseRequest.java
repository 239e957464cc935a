package unnamed;

/**
 * Stand-in for the SDK's base of HTTP requests: it holds what a request is made of, the engine to
 * send it through, the URL, the API key, the body and the method.
 */
public class BaseRequest {
    public final HttpEngine httpEngine;
    public final String url;
    public final String apiKey;
    public final RequestBody body;
    public final HttpMethod method;

    public BaseRequest(HttpEngine httpEngine, String url, String apiKey, RequestBody body, HttpMethod method) {
        this.httpEngine = httpEngine;
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.method = method;
    }
}
