/*
 * Checks that one run() of a TaskRunnable over a ScheduledTask runs the given action exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskRunnableTest {
    @Test
    public void runRunsTheTask() {
        int[] runs = {0};
        new TaskRunnable(new ScheduledTask(() -> runs[0]++)).run();
        assertEquals(1, runs[0]);
    }
}
