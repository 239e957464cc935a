package unnamed;

/**
 * What a screen does when the interstitial flow of AdHelperActivity moves on.
 */
public interface AdNavigator {

    /** An ad of {@code network} was shown and closed; go on to {@code placement}. */
    void navigate(String placement, String network);

    /** No ad of {@code network} was ready; go on to {@code placement} without one. */
    void navigateTo(String placement, String network);

    /** Retried one second after an offline attempt at {@code placement}. */
    void retry(String placement);
}
