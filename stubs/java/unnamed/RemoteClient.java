package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote client that runs a script call with its configuration.
 */
public interface RemoteClient {
    void call(CallConfig config, String js, String name) throws RemoteException;
}
