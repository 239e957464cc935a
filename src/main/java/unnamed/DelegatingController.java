/*
 * Exposes the services of an Environment through one controller: each getter and lifecycle call
 * forwards to the environment passed to the constructor, which the base class keeps in the
 * inherited environment field.
 */
package unnamed;

public class DelegatingController extends BaseController implements Controller {
    public DelegatingController(Environment environment) {
        super(environment);
        Checks.validate(environment);
    }

    public TrackingManager getTrackingManager() {
        return environment.getTrackingManager();
    }

    /**
     * flush and close both act on the event queue fetched from the environment on each call.
     */
    @Override
    public void flush() {
        environment.getEventQueue().flush();
    }

    @Override
    public void close() {
        environment.getEventQueue().close();
    }

    /**
     * The environment is aborted first; the method then never returns normally.
     */
    public void fail() {
        environment.abort();
        throw null;
    }

    public Cache getCache() {
        return environment.getCache();
    }

    public NetworkLayer getNetworkLayer() {
        return environment.getNetworkLayer();
    }

    public Downloader getDownloader() {
        return environment.getDownloader();
    }

    public Scheduler getScheduler() {
        return environment.getScheduler();
    }

    public Logger getLogger() {
        return environment.getLogger();
    }

    public Clock getClock() {
        return environment.getClock();
    }

    @Override
    public void onResume() {
        environment.resume();
    }
}
