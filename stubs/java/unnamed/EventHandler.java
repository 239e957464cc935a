package unnamed;

import java.util.Map;

/**
 * Stand-in for the ads SDK's web view event handler: called with the source of an event (the ad
 * web view) and the event's parameters.
 */
public interface EventHandler {
    void onEvent(Object source, Map params);
}
