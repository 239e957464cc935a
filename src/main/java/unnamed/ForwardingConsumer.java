/*
 * Hands its stored RemotePayload to whatever RemoteReceiver it is given.
 */
package unnamed;

import android.os.RemoteException;

public final class ForwardingConsumer implements RemoteConsumer {
    public final RemotePayload holder;

    public ForwardingConsumer(RemotePayload holder) {
        this.holder = holder;
    }

    /**
     * The receiver is cast unchecked, so any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object receiver) throws RemoteException {
        ((RemoteReceiver) receiver).receive(this.holder);
    }
}
