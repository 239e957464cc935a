/*
 * Declares abstract accessors for time, network, config and task services that subclasses supply.
 */
package unnamed;

public abstract class AppComponentBase extends BaseComponent {

    public abstract TimeSource getTimeSource();
    public abstract NetworkClient getNetworkClient();
    public abstract Config getConfig();
    public abstract TaskRunner getTaskRunner();
}
