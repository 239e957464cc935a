package unnamed;

/**
 * Stand-in for the environment DelegatingController delegates to: it hands out the parts it was
 * given and its event queue, and records abort and resume.
 */
public class Environment {
    private final TrackingManager trackingManager;
    private final EventQueue eventQueue;
    private final Cache cache;
    private final NetworkLayer networkLayer;
    private final Downloader downloader;
    private final Scheduler scheduler;
    private final Logger logger;
    private final Clock clock;
    public boolean aborted;
    public boolean resumed;

    public Environment(TrackingManager trackingManager, EventQueue eventQueue, Cache cache,
            NetworkLayer networkLayer, Downloader downloader, Scheduler scheduler, Logger logger,
            Clock clock) {
        this.trackingManager = trackingManager;
        this.eventQueue = eventQueue;
        this.cache = cache;
        this.networkLayer = networkLayer;
        this.downloader = downloader;
        this.scheduler = scheduler;
        this.logger = logger;
        this.clock = clock;
    }

    public TrackingManager getTrackingManager() {
        return trackingManager;
    }

    public EventQueue getEventQueue() {
        return eventQueue;
    }

    public Cache getCache() {
        return cache;
    }

    public NetworkLayer getNetworkLayer() {
        return networkLayer;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public Logger getLogger() {
        return logger;
    }

    public Clock getClock() {
        return clock;
    }

    public void abort() {
        aborted = true;
    }

    public void resume() {
        resumed = true;
    }
}
