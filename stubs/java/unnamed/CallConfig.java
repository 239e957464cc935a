package unnamed;

/**
 * Stand-in for the ads SDK's configuration handed with a remote call; holds nothing here.
 */
public final class CallConfig {
}
