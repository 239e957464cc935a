/*
 * Tests StreamAllocator against a real loopback ServerSocket. Allocators take connections from a
 * shared ConnectionPool and give them back on release. A pooled connection whose peer has closed
 * is replaced, a second refused stream drops the route and the connection, and cancellation cuts
 * an open stream and refuses new ones. The listener records acquire, release and call end events
 * so their order can be checked, and the server is closed after each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class StreamAllocatorTest {
    /**
     * Port 0 lets the system pick a free port; the backlog lets newStream connect before the test
     * calls accept.
     */
    private final ServerSocket server = newServer();
    private final ConnectionPool pool = new ConnectionPool();
    private final ChainRequest settings = new ChainRequest(0, true);
    private final Interceptor.Chain chain = new Interceptor.Chain() {
        // Two-second timeouts keep a hung connect or read from stalling a test.
        public int connectTimeoutMillis() { return 2000; }
        public int readTimeoutMillis() { return 2000; }
        public int writeTimeoutMillis() { return 2000; }
    };
    private final List<String> events = new ArrayList<>();
    private final EventListener listener = new EventListener() {
        @Override public void connectionAcquired(Call call, RealConnection c) { events.add("acquired"); }
        @Override public void connectionReleased(Call call, RealConnection c) { events.add("released"); }
        @Override public void callEnd(Call call) { events.add("callEnd"); }
    };

    private static ServerSocket newServer() {
        try {
            return new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private StreamAllocator allocator() {
        // Every allocator targets the same server through the same pool, so a later allocator can
        // reuse an earlier one's connection.
        return new StreamAllocator(pool, new Address("127.0.0.1", server.getLocalPort()), new Call() {}, listener, null);
    }

    @After
    public void closeServer() throws IOException {
        server.close();
    }

    @Test
    public void releasedConnectionIsPooledAndReused() throws IOException {
        StreamAllocator first = allocator();
        ExchangeCodec codec = first.newStream(settings, chain, true);
        // The peer is kept open, so the connection stays healthy while it sits in the pool.
        Socket peer = server.accept();
        RealConnection connection = first.connection;
        // After the stream is finished and the allocator released, it holds no connection, and the
        // events run acquired, released, callEnd.
        first.streamFinished(false, codec, 0, null);
        first.release();
        assertNull(first.connection);
        assertEquals(List.of("acquired", "released", "callEnd"), events);

        StreamAllocator second = allocator();
        second.newStream(settings, chain, true);
        // The second allocator gets the pooled connection, still open because the peer was not
        // closed.
        assertSame(connection, second.connection);
        assertFalse(connection.socket().isClosed());
        peer.close();
    }

    @Test
    public void stalePooledConnectionIsReplaced() throws IOException {
        StreamAllocator first = allocator();
        ExchangeCodec codec = first.newStream(settings, chain, true);
        // Closing the accepted socket at once leaves the pooled connection stale.
        server.accept().close();
        RealConnection stale = first.connection;
        first.streamFinished(false, codec, 0, null);
        first.release();

        StreamAllocator second = allocator();
        second.newStream(settings, chain, true);
        assertNotSame(stale, second.connection);
        // The stale connection is not handed out again, and its socket has been closed.
        assertTrue(stale.socket().isClosed());
    }

    @Test
    public void secondRefusedStreamDropsRouteAndConnection() throws IOException {
        StreamAllocator allocator = allocator();
        allocator.newStream(settings, chain, true);
        RealConnection connection = allocator.connection;
        // One refused stream keeps both the route and the connection, so a retry can use them.
        allocator.streamFailed(new StreamResetException(ErrorCode.REFUSED_STREAM));
        assertNotNull(allocator.route());
        assertSame(connection, allocator.connection);

        allocator.newStream(settings, chain, true);
        // A second refused stream clears the route and the connection and closes the socket.
        allocator.streamFailed(new StreamResetException(ErrorCode.REFUSED_STREAM));
        assertNull(allocator.route());
        assertNull(allocator.connection);
        assertTrue(connection.socket().isClosed());
    }

    @Test
    public void cancelCutsOpenStreamAndRefusesNewOnes() throws IOException {
        StreamAllocator allocator = allocator();
        allocator.newStream(settings, chain, true);
        Socket peer = server.accept();
        peer.setSoTimeout(2000);
        allocator.cancelInFlight();
        // cancelInFlight closes the socket, so the peer reads end of stream as -1; the timeout
        // makes the read fail instead of hanging if that does not happen.
        assertEquals(-1, peer.getInputStream().read());

        // Once the failure is reported, newStream throws a RouteException whose cause reads
        // "Canceled".
        allocator.streamFailed(new IOException("canceled"));
        try {
            allocator.newStream(settings, chain, true);
            fail();
        } catch (RouteException expected) {
            assertEquals("Canceled", expected.getCause().getMessage());
        }
    }

    @Test
    public void failedConnectLeavesNoRouteToTry() throws IOException {
        // Closing the server first makes the connect fail.
        server.close();
        StreamAllocator allocator = allocator();
        try {
            allocator.newStream(settings, chain, true);
            fail();
        } catch (RouteException expected) {
            // Reporting the connect failure uses up the only route, so no route is left and no
            // connection is held.
            allocator.streamFailed((IOException) expected.getCause());
        }
        assertNull(allocator.connection);
        assertFalse(allocator.hasMoreRoutes());
    }
}
