package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Stand-in for the HTTP client's internal bridge through which StreamAllocator reaches the pool's
 * package-private operations and ends a call.
 */
public final class ConnectionBridge {
    public static final ConnectionBridge instance = new ConnectionBridge();

    private ConnectionBridge() {
    }

    public void acquireConnection(ConnectionPool pool, Address address, StreamAllocator allocator, Route route) {
        pool.get(address, allocator, route);
    }

    public void putConnection(ConnectionPool pool, RealConnection connection) {
        pool.put(connection);
    }

    public Socket deduplicate(ConnectionPool pool, Address address, StreamAllocator allocator) {
        return pool.deduplicate(address, allocator);
    }

    public boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection) {
        return pool.connectionBecameIdle(connection);
    }

    public RouteDatabase routeDatabase(ConnectionPool pool) {
        return pool.routeDatabase;
    }

    /**
     * Ends {@code call} and returns the failure to report for it. Calls here carry no timeout to
     * stop, so the failure is handed back as it is.
     */
    public IOException exitCall(Call call, IOException failure) {
        return failure;
    }
}
