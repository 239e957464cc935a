/*
 * Runnable that hands its ScheduledTask to the static ScheduledTask.runTask when run.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final ScheduledTask target;

    public TaskRunnable(ScheduledTask task) {
        this.target = task;
    }

    @Override
    public final void run() {
        ScheduledTask.runTask(this.target);
    }
}
