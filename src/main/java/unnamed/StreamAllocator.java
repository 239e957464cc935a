/*
 * Ties one call to a pooled connection. It finds or opens a connection for the call's address,
 * creates an exchange codec for each stream, and releases the connection when streams finish or
 * fail or the call ends. Shared state (connection, exchangeCodec, released, canceled) is changed
 * under the connection pool's lock. Sockets are closed and listener events fired after the lock is
 * left. Each connection tracks its users through weak CallReferences in its allocations list:
 * acquire adds this allocator and releaseConnection removes it. Only one stream can be open at a
 * time, because findConnection refuses to run while a codec is set.
 */
package unnamed;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.List;

public final class StreamAllocator {
    public final Address address;
    public final Call call;
    public final Object callStackTrace;
    /**
     * The attached connection or null; set by acquire, releaseAndAcquire or the pool bridge, and
     * cleared by releaseConnection.
     */
    public RealConnection connection;
    public final ConnectionPool connectionPool;
    public final EventListener eventListener;
    public ExchangeCodec exchangeCodec;
    /**
     * True once this allocator opened the connection itself; connection-released events in
     * findConnection and streamFailed fire only when it is set.
     */
    public boolean isNewConnection;
    public boolean released;
    /**
     * Counts REFUSED_STREAM resets; it is reset to 0 for each new connection, and a second refusal
     * drops the route.
     */
    public int refusedStreamCount;
    public Route route;
    public final RouteSelector routeSelector;
    public RouteSelector.Selection routeSelection;
    /**
     * Set by cancelInFlight; findConnection checks it before and after route selection and throws
     * IOException("Canceled").
     */
    public boolean canceled;

    public StreamAllocator(ConnectionPool connectionPool, Address address, Call call, EventListener eventListener, Object callStackTrace) {
        this.connectionPool = connectionPool;
        this.address = address;
        this.call = call;
        this.eventListener = eventListener;
        this.routeSelector = new RouteSelector(address, routeDatabase(), call, eventListener);
        this.callStackTrace = callStackTrace;
    }

    public ExchangeCodec newStream(ChainRequest chainRequest, Interceptor.Chain chain, boolean doExtensiveHealthChecks) {
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        int pingIntervalMillis = chainRequest.pingIntervalMillis();
        boolean retryOnConnectionFailure = chainRequest.retryOnConnectionFailure();
        try {
            // Timeouts come from the chain, and the ping interval and retry flag from the request;
            // an IOException while finding or connecting is rethrown as an unchecked
            // RouteException.
            RealConnection healthyConnection = findHealthyConnection(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, retryOnConnectionFailure, doExtensiveHealthChecks);
            ExchangeCodec codec = healthyConnection.newCodec(chainRequest, chain, this);
            // Publishing under the pool lock lets cancelInFlight, streamFinished and currentCodec
            // see the codec.
            synchronized (this.connectionPool) {
                this.exchangeCodec = codec;
            }
            return codec;
        } catch (IOException e) {
            throw new RouteException(e);
        }
    }

    public void noNewStreams() {
        RealConnection releasedConnection;
        Socket socket;
        // The connection is marked as accepting no new streams; the released event fires only if
        // releaseConnection actually detached it, seen as this.connection being null.
        synchronized (this.connectionPool) {
            releasedConnection = this.connection;
            socket = releaseConnection(true, false, false);
            if (this.connection != null) {
                releasedConnection = null;
            }
        }
        Util.closeQuietly(socket);
        if (releasedConnection != null) {
            this.eventListener.connectionReleased(this.call, releasedConnection);
        }
    }

    public void release() {
        RealConnection releasedConnection;
        Socket socket;
        synchronized (this.connectionPool) {
            releasedConnection = this.connection;
            // Marks the allocator released; if a stream is still open, the connection stays
            // attached until streamFinished.
            socket = releaseConnection(false, true, false);
            if (this.connection != null) {
                releasedConnection = null;
            }
        }
        Util.closeQuietly(socket);
        if (releasedConnection != null) {
            // callEnd is reported here only when a connection was detached; otherwise
            // streamFinished reports it through its isReleased check.
            ConnectionBridge.instance.exitCall(this.call, null);
            this.eventListener.connectionReleased(this.call, releasedConnection);
            this.eventListener.callEnd(this.call);
        }
    }

    @Override
    public String toString() {
        RealConnection current = currentConnection();
        return current != null ? current.toString() : this.address.toString();
    }

    public final RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
        // Loops until a connection qualifies; an unhealthy one is marked noNewStreams and dropped
        // so the next findConnection cannot reuse it. The loop ends only by a return or an
        // exception from findConnection.
        while (true) {
            RealConnection candidate = findConnection(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, connectionRetryEnabled);
            synchronized (this.connectionPool) {
                // A brand-new connection needs no health check.
                if (candidate.successCount == 0) {
                    return candidate;
                }
            }
            if (candidate.isHealthy(doExtensiveHealthChecks)) {
                return candidate;
            }
            noNewStreams();
        }
    }

    public final RealConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis, boolean connectionRetryEnabled) throws IOException {
        Socket socketReleaseIfNoNewStreams;
        Socket socketDeduplicate;
        RealConnection releasedConnection;
        RealConnection result;
        Route selectedRoute;
        boolean foundPooledConnection;
        // First pass, under the lock: check state, drop an attached connection that refuses new
        // streams, reuse one still attached, or ask the pool for a match on the address alone.
        synchronized (this.connectionPool) {
            if (this.released) {
                throw new IllegalStateException("released");
            }
            if (this.exchangeCodec != null) {
                throw new IllegalStateException("codec != null");
            }
            if (this.canceled) {
                throw new IOException("Canceled");
            }
            releasedConnection = this.connection;
            // If the attached connection was marked noNewStreams, this detaches it and may return
            // its socket, leaving this.connection null so the pool is consulted.
            socketReleaseIfNoNewStreams = releaseIfNoNewStreams();
            socketDeduplicate = null;
            if (this.connection != null) {
                result = this.connection;
                releasedConnection = null;
            } else {
                result = null;
            }
            // A released event is only fired for a connection this allocator opened itself.
            if (!this.isNewConnection) {
                releasedConnection = null;
            }
            if (result == null) {
                // A null route matches on address only; a hit shows up as this.connection being
                // set afterwards.
                ConnectionBridge.instance.acquireConnection(this.connectionPool, this.address, this, null);
                if (this.connection != null) {
                    result = this.connection;
                    selectedRoute = null;
                    foundPooledConnection = true;
                } else {
                    // On a miss, a route kept from an earlier attempt is reused rather than
                    // selecting a new batch.
                    selectedRoute = this.route;
                    foundPooledConnection = false;
                }
            } else {
                selectedRoute = null;
                foundPooledConnection = false;
            }
        }
        Util.closeQuietly(socketReleaseIfNoNewStreams);
        if (releasedConnection != null) {
            this.eventListener.connectionReleased(this.call, releasedConnection);
        }
        if (foundPooledConnection) {
            this.eventListener.connectionAcquired(this.call, result);
        }
        if (result != null) {
            return result;
        }
        boolean newRouteSelection;
        // Route selection runs outside the lock and only when no route is kept; a new batch is
        // taken when the current one is missing or exhausted.
        if (selectedRoute == null) {
            RouteSelector.Selection selection = this.routeSelection;
            if (selection == null || !selection.hasNext()) {
                this.routeSelection = this.routeSelector.next();
                newRouteSelection = true;
            } else {
                newRouteSelection = false;
            }
        } else {
            newRouteSelection = false;
        }
        synchronized (this.connectionPool) {
            // The lock was left during route selection, so cancellation is checked again.
            if (this.canceled) {
                throw new IOException("Canceled");
            }
            if (newRouteSelection) {
                // Retry the pool with every route of the new selection.
                List<Route> routes = this.routeSelection.getRoutes();
                int size = routes.size();
                for (int i = 0; i < size; i++) {
                    Route route = routes.get(i);
                    ConnectionBridge.instance.acquireConnection(this.connectionPool, this.address, this, route);
                    if (this.connection != null) {
                        result = this.connection;
                        this.route = route;
                        foundPooledConnection = true;
                        break;
                    }
                }
            }
            if (!foundPooledConnection) {
                if (selectedRoute == null) {
                    selectedRoute = this.routeSelection.next();
                }
                this.route = selectedRoute;
                this.refusedStreamCount = 0;
                result = new RealConnection(this.connectionPool, selectedRoute);
                // Attaching before connect lets cancelInFlight reach and cancel the connection
                // while connect runs; isNewConnection stays false until connect succeeds.
                acquire(result, false);
            }
        }
        if (foundPooledConnection) {
            this.eventListener.connectionAcquired(this.call, result);
            return result;
        }
        // Connecting runs outside the lock; on success the route is recorded in the route
        // database.
        result.connect(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, connectionRetryEnabled, this.call, this.eventListener);
        routeDatabase().connected(result.route());
        synchronized (this.connectionPool) {
            this.isNewConnection = true;
            ConnectionBridge.instance.putConnection(this.connectionPool, result);
            // For a multiplexed connection, deduplicate may move this allocator onto an equivalent
            // pooled connection and returns a socket to close, so result is re-read from
            // this.connection.
            if (result.isMultiplexed()) {
                socketDeduplicate = ConnectionBridge.instance.deduplicate(this.connectionPool, this.address, this);
                result = this.connection;
            }
        }
        Util.closeQuietly(socketDeduplicate);
        this.eventListener.connectionAcquired(this.call, result);
        return result;
    }

    public final Socket releaseIfNoNewStreams() {
        RealConnection realConnection = this.connection;
        // Runs with the pool lock held; returns null when nothing is attached or the connection
        // still accepts streams.
        if (realConnection != null && realConnection.noNewStreams) {
            return releaseConnection(false, false, true);
        }
        return null;
    }

    public void streamFinished(boolean noNewStreams, ExchangeCodec exchangeCodec, long bytesRead, IOException iOException) {
        this.eventListener.responseBodyEnd(this.call, bytesRead);
        RealConnection releasedConnection;
        Socket socketReleaseConnection;
        boolean isReleased;
        synchronized (this.connectionPool) {
            // Only the codec this allocator handed out may finish; a null or stale codec raises
            // IllegalStateException.
            if (exchangeCodec == null || exchangeCodec != this.exchangeCodec) {
                throw new IllegalStateException("expected " + this.exchangeCodec + " but was " + exchangeCodec);
            }
            // A clean finish raises successCount, which later exempts the connection from health
            // checks and from route failure reporting in streamFailed.
            if (!noNewStreams) {
                this.connection.successCount++;
            }
            releasedConnection = this.connection;
            socketReleaseConnection = releaseConnection(noNewStreams, false, true);
            if (this.connection != null) {
                releasedConnection = null;
            }
            isReleased = this.released;
        }
        Util.closeQuietly(socketReleaseConnection);
        if (releasedConnection != null) {
            this.eventListener.connectionReleased(this.call, releasedConnection);
        }
        // With an exception, callFailed gets whatever exitCall returns; otherwise callEnd fires
        // only if release already ran, since release defers it while a stream is open.
        if (iOException != null) {
            this.eventListener.callFailed(this.call, ConnectionBridge.instance.exitCall(this.call, iOException));
        } else if (isReleased) {
            ConnectionBridge.instance.exitCall(this.call, null);
            this.eventListener.callEnd(this.call);
        }
    }

    public ExchangeCodec currentCodec() {
        synchronized (this.connectionPool) {
            return this.exchangeCodec;
        }
    }

    public final RouteDatabase routeDatabase() {
        return ConnectionBridge.instance.routeDatabase(this.connectionPool);
    }

    public Route route() {
        return this.route;
    }

    public synchronized RealConnection currentConnection() {
        return this.connection;
    }

    // Returns the socket to close if the connection was released and became idle.
    public final Socket releaseConnection(boolean noNewStreams, boolean released, boolean streamFinished) {
        Socket socket;
        // Must run under the pool lock. Flags apply first: streamFinished clears the codec,
        // released sets the sticky released flag, and noNewStreams marks the connection.
        if (streamFinished) {
            this.exchangeCodec = null;
        }
        if (released) {
            this.released = true;
        }
        RealConnection realConnection = this.connection;
        if (realConnection == null) {
            return null;
        }
        if (noNewStreams) {
            realConnection.noNewStreams = true;
        }
        if (this.exchangeCodec != null) {
            return null;
        }
        // A connection that is neither released nor marked stays attached for the next stream;
        // e.g. streamFinished(false, ...) clears the codec and returns null here.
        if (!this.released && !this.connection.noNewStreams) {
            return null;
        }
        removeCall(this.connection);
        // With no allocations left the connection is stamped idle, and connectionBecameIdle
        // decides whether its socket comes back to be closed.
        if (this.connection.allocations.isEmpty()) {
            this.connection.idleAtNanos = System.nanoTime();
            if (ConnectionBridge.instance.connectionBecameIdle(this.connectionPool, this.connection)) {
                socket = this.connection.socket();
                this.connection = null;
                return socket;
            }
        }
        socket = null;
        this.connection = null;
        return socket;
    }

    public void cancelInFlight() {
        ExchangeCodec exchangeCodec;
        RealConnection realConnection;
        synchronized (this.connectionPool) {
            this.canceled = true;
            exchangeCodec = this.exchangeCodec;
            realConnection = this.connection;
        }
        // Cancelling happens outside the lock: an open stream is cancelled through its codec,
        // otherwise the attached connection itself.
        if (exchangeCodec != null) {
            exchangeCodec.cancel();
        } else if (realConnection != null) {
            realConnection.cancel();
        }
    }

    public void streamFailed(IOException iOException) {
        RealConnection releasedConnection = null;
        Socket socketReleaseConnection;
        synchronized (this.connectionPool) {
            boolean noNewStreams;
            // For resets, a first REFUSED_STREAM keeps connection and route for a retry, and a
            // second drops both. CANCEL keeps them. Any other code drops both.
            if (iOException instanceof StreamResetException) {
                ErrorCode errorCode = ((StreamResetException) iOException).errorCode;
                if (errorCode == ErrorCode.REFUSED_STREAM) {
                    if (++this.refusedStreamCount > 1) {
                        this.route = null;
                        noNewStreams = true;
                    } else {
                        noNewStreams = false;
                    }
                } else if (errorCode != ErrorCode.CANCEL) {
                    this.route = null;
                    noNewStreams = true;
                } else {
                    noNewStreams = false;
                }
            } else if (this.connection != null && (!this.connection.isMultiplexed() || (iOException instanceof ConnectionShutdownException))) {
                // If the connection never completed a stream, the route is reported to the route
                // selector as failed and cleared.
                if (this.connection.successCount == 0) {
                    if (this.route != null && iOException != null) {
                        this.routeSelector.connectFailed(this.route, iOException);
                    }
                    this.route = null;
                }
                noNewStreams = true;
            } else {
                noNewStreams = false;
            }
            RealConnection realConnection = this.connection;
            socketReleaseConnection = releaseConnection(noNewStreams, false, true);
            // A released event fires only for a connection this allocator opened and
            // releaseConnection detached.
            if (this.connection == null && this.isNewConnection) {
                releasedConnection = realConnection;
            }
        }
        Util.closeQuietly(socketReleaseConnection);
        if (releasedConnection != null) {
            this.eventListener.connectionReleased(this.call, releasedConnection);
        }
    }

    public void acquire(RealConnection realConnection, boolean isNewConnection) {
        // Precondition: nothing attached, else IllegalStateException; the weak reference carries
        // the call's stack trace alongside this allocator.
        if (this.connection != null) {
            throw new IllegalStateException();
        }
        this.connection = realConnection;
        this.isNewConnection = isNewConnection;
        realConnection.allocations.add(new CallReference(this, this.callStackTrace));
    }

    public final void removeCall(RealConnection realConnection) {
        // Removes the first reference whose referent is this allocator; if none is found,
        // IllegalStateException is thrown.
        int size = realConnection.allocations.size();
        for (int i = 0; i < size; i++) {
            if (realConnection.allocations.get(i).get() == this) {
                realConnection.allocations.remove(i);
                return;
            }
        }
        throw new IllegalStateException();
    }

    public Socket releaseAndAcquire(RealConnection realConnection) {
        // Requires no open stream and this allocator as the only user; its existing reference is
        // moved, not recreated, onto the given connection.
        if (this.exchangeCodec != null || this.connection.allocations.size() != 1) {
            throw new IllegalStateException();
        }
        Reference<StreamAllocator> reference = this.connection.allocations.get(0);
        // Marks the old connection noNewStreams and detaches, returning its socket if the pool
        // lets it go idle.
        Socket socketReleaseConnection = releaseConnection(true, false, false);
        this.connection = realConnection;
        realConnection.allocations.add(reference);
        return socketReleaseConnection;
    }

    public boolean hasMoreRoutes() {
        // A kept route always counts; otherwise routes remain while the current batch or the
        // selector has any left.
        if (this.route == null) {
            RouteSelector.Selection selection = this.routeSelection;
            if ((selection == null || !selection.hasNext()) && !this.routeSelector.hasNext()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The weak reference lets the allocator be garbage collected while a connection still lists
     * it; the stack trace is held strongly.
     */
    public static final class CallReference extends WeakReference<StreamAllocator> {
        public final Object callStackTrace;

        public CallReference(StreamAllocator streamAllocator, Object callStackTrace) {
            super(streamAllocator);
            this.callStackTrace = callStackTrace;
        }
    }
}
