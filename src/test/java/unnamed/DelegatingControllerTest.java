/*
 * Tests that DelegatingController passes its calls through to the Environment it was built with.
 * The collaborators are real objects whose public flags the test reads after each call, so the
 * cache and clock returned must be the very instances given to the Environment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DelegatingControllerTest {
    private final EventQueue queue = new EventQueue();
    private final Cache cache = new Cache();
    private final Clock clock = new Clock();
    private final Environment env = new Environment(new TrackingManager(), queue, cache,
            new NetworkLayer(), new Downloader(), new Scheduler(), new Logger(), clock);

    @Test
    public void delegatesToItsEnvironment() {
        DelegatingController controller = new DelegatingController(env);
        int[] events = {0};
        queue.pending.add(() -> events[0]++);
        // Two flushes with a count of 1 show that a queued task runs once and is not run again by
        // a later flush.
        controller.flush();
        controller.flush();
        assertEquals(1, events[0]);
        controller.close();
        assertTrue(queue.closed);
        controller.onResume();
        assertTrue(env.resumed);
        assertSame(cache, controller.getCache());
        assertSame(clock, controller.getClock());
    }

    @Test(expected = NullPointerException.class)
    public void rejectsNullEnvironment() {
        // A null environment is rejected while the controller is being built, not on first use.
        new DelegatingController(null);
    }

    @Test
    public void failAbortsThenThrows() {
        try {
            // fail() must set env.aborted before its exception escapes; a NullPointerException
            // with the flag set passes, and a normal return fails the test.
            new DelegatingController(env).fail();
        } catch (NullPointerException expected) {
            assertTrue(env.aborted);
            return;
        }
        throw new AssertionError("fail() returned");
    }
}
