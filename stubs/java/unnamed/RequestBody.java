package unnamed;

/**
 * Stand-in for the SDK's request body. The fragments only hand it on to BaseRequest, so it has no
 * members.
 */
public interface RequestBody {
}
