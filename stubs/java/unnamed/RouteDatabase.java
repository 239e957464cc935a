package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the HTTP client's route database: it remembers the routes that failed to connect
 * until one connects again, so route selection can try them last.
 */
public final class RouteDatabase {
    private final Set<Route> failedRoutes = new LinkedHashSet<>();

    public synchronized void failed(Route route) {
        failedRoutes.add(route);
    }

    public synchronized void connected(Route route) {
        failedRoutes.remove(route);
    }

    public synchronized boolean shouldPostpone(Route route) {
        return failedRoutes.contains(route);
    }
}
