package unnamed;

/**
 * Stand-in for the HTTP client's call: StreamAllocator only hands it on to the event listener and
 * the connection bridge as the identity of the call, so it has no members.
 */
public interface Call {
}
