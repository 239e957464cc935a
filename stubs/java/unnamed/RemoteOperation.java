package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's operation run against a remote client.
 */
public interface RemoteOperation {
    void execute(Object client) throws RemoteException;
}
