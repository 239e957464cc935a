package unnamed;

/**
 * Stand-in for the ads SDK's result delivered to a pending result holder; holds nothing here.
 */
public final class AdResult {
}
