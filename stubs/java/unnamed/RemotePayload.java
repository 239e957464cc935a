package unnamed;

/**
 * Stand-in for the ads SDK's payload handed to a remote receiver; holds nothing here.
 */
public final class RemotePayload {
}
