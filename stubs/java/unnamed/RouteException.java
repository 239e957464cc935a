package unnamed;

import java.io.IOException;

/**
 * Stand-in for the HTTP client's unchecked failure to connect over a route; it carries the I/O
 * failure as its cause.
 */
public final class RouteException extends RuntimeException {

    public RouteException(IOException cause) {
        super(cause);
    }
}
