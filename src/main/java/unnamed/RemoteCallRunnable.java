/*
 * Runnable that calls dispatch on the holder's remote object and turns a RemoteException into a
 * logged warning instead of letting it escape run.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {
    public final RemoteAdapterHolder holder;

    public RemoteCallRunnable(RemoteAdapterHolder service) {
        this.holder = service;
    }

    @Override
    public final void run() {
        try {
            // The remote is looked up on each run, not at construction.
            RemoteAdapterHolder.getRemote(this.holder).dispatch();
        } catch (RemoteException e) {
            ClientLog.warn("#007 Could not call remote method.", e);
        }
    }
}
