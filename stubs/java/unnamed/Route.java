/*
 * Holds no proxy, unlike the client's route; equality and hashing use only address and socket
 * address.
 */
package unnamed;

import java.net.InetSocketAddress;

/**
 * Stand-in for the HTTP client's route: one resolved socket address of an address.
 */
public final class Route {
    private final Address address;
    private final InetSocketAddress socketAddress;

    public Route(Address address, InetSocketAddress socketAddress) {
        this.address = address;
        this.socketAddress = socketAddress;
    }

    public Address address() {
        return address;
    }

    public InetSocketAddress socketAddress() {
        return socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && ((Route) other).address.equals(address)
                && ((Route) other).socketAddress.equals(socketAddress);
    }

    @Override
    public int hashCode() {
        return address.hashCode() * 31 + socketAddress.hashCode();
    }
}
