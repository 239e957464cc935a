package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Stand-in for the HTTP client's route selector. With no proxies there is one selection: the
 * routes to every address the host resolves to, those that failed before put last.
 */
public final class RouteSelector {
    private final Address address;
    private final RouteDatabase routeDatabase;
    private boolean selected;

    public RouteSelector(Address address, RouteDatabase routeDatabase, Call call, EventListener eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
    }

    public boolean hasNext() {
        return !selected;
    }

    /** Resolves the address's host; throws UnknownHostException if it does not resolve. */
    public Selection next() throws IOException {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        selected = true;
        List<Route> routes = new ArrayList<>();
        List<Route> postponed = new ArrayList<>();
        for (InetAddress inetAddress : InetAddress.getAllByName(address.host())) {
            Route route = new Route(address, new InetSocketAddress(inetAddress, address.port()));
            (routeDatabase.shouldPostpone(route) ? postponed : routes).add(route);
        }
        routes.addAll(postponed);
        return new Selection(routes);
    }

    public void connectFailed(Route route, IOException failure) {
        routeDatabase.failed(route);
    }

    /** The routes of one selection, handed out in order. */
    public static final class Selection {
        private final List<Route> routes;
        private int nextIndex;

        Selection(List<Route> routes) {
            this.routes = routes;
        }

        public boolean hasNext() {
            return nextIndex < routes.size();
        }

        public Route next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return routes.get(nextIndex++);
        }

        public List<Route> getRoutes() {
            return new ArrayList<>(routes);
        }
    }
}
