package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Stand-in for the HTTP client's utilities: closing a socket without failing.
 */
public final class Util {

    private Util() {
    }

    /** Closes {@code socket} if it is not null, ignoring any failure. */
    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // Nothing to do: the socket is gone either way.
        }
    }
}
