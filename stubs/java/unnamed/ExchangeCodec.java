package unnamed;

/**
 * Stand-in for the HTTP client's exchange codec: the stream of one request and response on a
 * connection. Cancelling it cuts the connection it runs on.
 */
public final class ExchangeCodec {
    private final RealConnection connection;

    ExchangeCodec(RealConnection connection) {
        this.connection = connection;
    }

    public void cancel() {
        connection.cancel();
    }

    @Override
    public String toString() {
        return "ExchangeCodec{" + connection + "}";
    }
}
