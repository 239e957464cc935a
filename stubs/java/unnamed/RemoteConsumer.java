package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's consumer run against a remote object.
 */
public interface RemoteConsumer {
    void accept(Object receiver) throws RemoteException;
}
