package unnamed;

/**
 * Stand-in for the SDK's HTTP engine that requests are sent through. The fragments only hand it
 * on to BaseRequest, so it has no members.
 */
public interface HttpEngine {
}
