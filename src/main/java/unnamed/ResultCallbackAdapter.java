/*
 * Records an ad result on its owning PendingResultHolder while holding the owner's monitor.
 * Failure stores null. Success stores the result cast to AdResult and then notifies the owner's
 * observer, which failure never does.
 */
package unnamed;

public final class ResultCallbackAdapter implements ResultCallback {
    public ResultCallbackAdapter(PendingResultHolder owner) {
        this.owner = owner;
    }
    public final PendingResultHolder owner;

    @Override
    public final void onFailure() {
        synchronized (this.owner) {
            PendingResultHolder.setResult(this.owner, null);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.owner) {
            PendingResultHolder.setResult(this.owner, (AdResult) result);
            PendingResultHolder.getObserver(this.owner).onResultSet();
        }
    }
}
