package unnamed;

/**
 * Stand-in for the ads SDK's notifier that tells the ad's listeners it opened or closed.
 */
public interface AdEventNotifier {
    void notifyAdOpened();
    void notifyAdClosed();
}
