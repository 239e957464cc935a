package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HTTP client's connection pool: it holds connections and hands an idle one to an
 * allocator of the same address (or route). Callers hold the pool's lock around every call, as
 * StreamAllocator does.
 */
public final class ConnectionPool {
    final RouteDatabase routeDatabase = new RouteDatabase();
    private final List<RealConnection> connections = new ArrayList<>();

    /**
     * Attaches {@code allocator} to a pooled connection that takes another stream and goes to
     * {@code address}, or to {@code route} when one is given. Leaves it unattached if none fits.
     */
    void get(Address address, StreamAllocator allocator, Route route) {
        for (RealConnection connection : connections) {
            if (connection.isEligible(address, route)) {
                // The allocator reports this acquisition, so its release is reported too.
                allocator.acquire(connection, true);
                return;
            }
        }
    }

    void put(RealConnection connection) {
        connections.add(connection);
    }

    /**
     * Moves {@code allocator} onto another multiplexed connection of {@code address}, if there is
     * one, and returns the socket of the connection it left (null when it stays).
     */
    Socket deduplicate(Address address, StreamAllocator allocator) {
        for (RealConnection connection : connections) {
            if (connection != allocator.connection && connection.isMultiplexed()
                    && connection.isEligible(address, null)) {
                return allocator.releaseAndAcquire(connection);
            }
        }
        return null;
    }

    /**
     * Returns true if {@code connection}, now without calls, is dropped from the pool and its
     * socket should be closed; false if it stays for reuse.
     */
    boolean connectionBecameIdle(RealConnection connection) {
        if (connection.noNewStreams) {
            connections.remove(connection);
            return true;
        }
        return false;
    }
}
