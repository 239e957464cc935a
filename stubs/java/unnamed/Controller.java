package unnamed;

/**
 * Stand-in for the controller interface DelegatingController implements (flush, close, onResume).
 */
public interface Controller {
    void flush();

    void close();

    void onResume();
}
