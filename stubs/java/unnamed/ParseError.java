package unnamed;

/**
 * Stand-in for the app's parse error. It hands on to Volley: ConfigRequest gives it for Volley's
 * ParseError, a response that came back but could not be read.
 */
public class ParseError extends NetworkError {

    public ParseError(String message, Throwable cause, NetworkResponse response) {
        super(message, cause, response);
    }
}
