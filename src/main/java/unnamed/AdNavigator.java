package unnamed;

/**
 * What a screen does when the interstitial flow of AdHelperActivity moves on.
 */
public interface AdNavigator {

    /** An ad of {@code adNetwork} was shown and closed; go on to {@code destination}. */
    void navigate(String destination, String adNetwork);

    /** No ad of {@code adNetwork} was ready; go on to {@code destination} without one. */
    void navigateTo(String destination, String adNetwork);

    /** Retried one second after an offline attempt at {@code destination}. */
    void retry(String destination);
}
