package unnamed;

/**
 * Stand-in for the app's request listeners. It hands on to Volley: ConfigRequest calls them with
 * what Volley delivers on the main thread.
 */
public class Response {

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(NetworkError error);
    }
}
