package unnamed;

/**
 * Stand-in for the ads SDK's listener of an ad's lifecycle: opened, closed, paused and resumed.
 */
public interface LifecycleListener {
    void onAdOpened();
    void onAdClosed();
    void onPause();
    void onResume();
}
