package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the SDK's base binder stub: for call transactions it checks the interface token
 * against its descriptor and hands the rest of the parcel to dispatchTransaction.
 */
public abstract class BaseBinderStub extends Binder {
    private final String descriptor;

    protected BaseBinderStub(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one call; returns false for a code it does not know. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
