package unnamed;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HTTP client's connection: a plain socket to its route's address carrying one
 * stream at a time. The fields StreamAllocator reads and writes are guarded by the pool's lock.
 */
public final class RealConnection {
    public final List<Reference<StreamAllocator>> allocations = new ArrayList<>();
    public boolean noNewStreams;
    public int successCount;
    public long idleAtNanos;
    private final Route route;
    private volatile Socket socket;

    public RealConnection(ConnectionPool connectionPool, Route route) {
        this.route = route;
    }

    /**
     * Opens the socket to the route. The socket is kept before connecting, so cancel() can close
     * it while the connect blocks.
     */
    public void connect(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis,
            boolean connectionRetryEnabled, Call call, EventListener eventListener) throws IOException {
        if (socket != null) {
            throw new IllegalStateException("already connected");
        }
        Socket rawSocket = new Socket();
        socket = rawSocket;
        try {
            rawSocket.connect(route.socketAddress(), connectTimeout);
            rawSocket.setSoTimeout(readTimeout);
        } catch (IOException e) {
            Util.closeQuietly(rawSocket);
            throw e;
        }
    }

    /** Starts a stream on this connection, reading with the chain's read timeout. */
    public ExchangeCodec newCodec(ChainRequest chainRequest, Interceptor.Chain chain, StreamAllocator allocator)
            throws IOException {
        socket.setSoTimeout(chain.readTimeoutMillis());
        return new ExchangeCodec(this);
    }

    /**
     * Returns false if the socket is closed or shut down. With extensive checks it also waits a
     * moment for the peer: an idle connection that reaches end of stream or receives data is not
     * fit for a new stream.
     */
    public boolean isHealthy(boolean doExtensiveChecks) {
        Socket s = socket;
        if (s == null || s.isClosed() || s.isInputShutdown() || s.isOutputShutdown()) {
            return false;
        }
        if (!doExtensiveChecks) {
            return true;
        }
        try {
            int readTimeout = s.getSoTimeout();
            try {
                s.setSoTimeout(1);
                s.getInputStream().read();
                return false;
            } catch (SocketTimeoutException nothingToRead) {
                return true;
            } finally {
                s.setSoTimeout(readTimeout);
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** Plain socket connections are never shared by concurrent streams. */
    public boolean isMultiplexed() {
        return false;
    }

    /** True if this connection can take a new stream to {@code address} (or over {@code route}). */
    boolean isEligible(Address address, Route route) {
        if (noNewStreams || !allocations.isEmpty()) {
            return false;
        }
        return route != null ? route.equals(this.route) : address.equals(this.route.address());
    }

    public Route route() {
        return route;
    }

    public Socket socket() {
        return socket;
    }

    /** Closes the socket, which ends a connect or stream in progress. */
    public void cancel() {
        Util.closeQuietly(socket);
    }

    @Override
    public String toString() {
        return "Connection{" + route.address() + ", " + route.socketAddress() + "}";
    }
}
