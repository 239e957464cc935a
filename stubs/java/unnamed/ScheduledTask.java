package unnamed;

/**
 * Stand-in for the task TaskRunnable adapts to Runnable; runTask runs the task's work.
 */
public final class ScheduledTask {
    private final Runnable work;

    public ScheduledTask(Runnable work) {
        this.work = work;
    }

    public static void runTask(ScheduledTask task) {
        task.work.run();
    }
}
