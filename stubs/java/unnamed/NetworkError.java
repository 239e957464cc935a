package unnamed;

/**
 * Stand-in for the app's request error. It hands on to Volley: ConfigRequest makes one from
 * Volley's error, with the server's response when there was one (null otherwise).
 */
public class NetworkError extends Exception {

    public NetworkResponse response;

    public NetworkError(String message, Throwable cause, NetworkResponse response) {
        super(message, cause);
        this.response = response;
    }
}
