package unnamed;

/**
 * Stand-in for the ads SDK's handler of an ad's lifecycle: opened, closed, paused and resumed.
 */
public interface AdLifecycleHandler {
    void onAdOpened();
    void onAdClosed();
    void onPause();
    void onResume();
}
