package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote receiver of a payload.
 */
public interface RemoteReceiver {
    void receive(RemotePayload payload) throws RemoteException;
}
