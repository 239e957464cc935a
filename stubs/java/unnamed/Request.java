package unnamed;

/**
 * Stand-in for the app's network request type. It hands on to Volley: a request is a Volley
 * request, so Volley's queue runs it and setRetryPolicy is Volley's.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url) {
        // Errors are handed to the caller's listener by the subclass (see ConfigRequest).
        super(method, url, null);
    }
}
