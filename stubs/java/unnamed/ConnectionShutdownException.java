package unnamed;

import java.io.IOException;

/**
 * Stand-in for the HTTP client's failure thrown when a shared connection is shut down under a
 * stream.
 */
public final class ConnectionShutdownException extends IOException {
}
