package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote receiver of messages; calls may cross a process boundary.
 */
public interface RemoteMessageSink {
    void send(String message) throws RemoteException;
}
