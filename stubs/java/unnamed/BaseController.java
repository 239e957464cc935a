package unnamed;

/**
 * Stand-in for DelegatingController's base class: it keeps the environment it is given.
 */
public abstract class BaseController {
    protected final Environment environment;

    protected BaseController(Environment environment) {
        this.environment = environment;
    }
}
