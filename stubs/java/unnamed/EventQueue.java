package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the environment's shared event queue that DelegatingController flushes and closes:
 * flush runs the pending events in order and empties the queue; close marks it closed.
 */
public class EventQueue {
    public final List<Runnable> pending = new ArrayList<>();
    public boolean closed;

    public void flush() {
        List<Runnable> events = new ArrayList<>(pending);
        pending.clear();
        for (Runnable event : events) {
            event.run();
        }
    }

    public void close() {
        closed = true;
    }
}
