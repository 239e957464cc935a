package unnamed;

import java.io.IOException;

/**
 * Stand-in for the HTTP client's event listener: a base whose callbacks do nothing until a
 * subclass overrides them.
 */
public class EventListener {

    public void connectionAcquired(Call call, RealConnection connection) {
    }

    public void connectionReleased(Call call, RealConnection connection) {
    }

    public void responseBodyEnd(Call call, long byteCount) {
    }

    public void callEnd(Call call) {
    }

    public void callFailed(Call call, IOException ioe) {
    }
}
