package unnamed;

/**
 * Stand-in for the ads SDK's holder of a pending result and the observer told when it is set.
 */
public final class PendingResultHolder {
    /** Told that the result was set. */
    public interface Observer {
        void onResultSet();
    }

    public AdResult result;
    private final Observer observer;

    public PendingResultHolder(Observer observer) {
        this.observer = observer;
    }

    public static void setResult(PendingResultHolder holder, AdResult result) {
        holder.result = result;
    }

    public static Observer getObserver(PendingResultHolder holder) {
        return holder.observer;
    }
}
