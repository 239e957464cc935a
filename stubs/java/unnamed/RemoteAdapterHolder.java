package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's holder of a remote adapter whose dispatch call RemoteCallRunnable runs.
 */
public final class RemoteAdapterHolder {
    /** The remote adapter; calls may cross a process boundary. */
    public interface RemoteAdapter {
        void dispatch() throws RemoteException;
    }

    private final RemoteAdapter remote;

    public RemoteAdapterHolder(RemoteAdapter remote) {
        this.remote = remote;
    }

    public static RemoteAdapter getRemote(RemoteAdapterHolder holder) {
        return holder.remote;
    }
}
