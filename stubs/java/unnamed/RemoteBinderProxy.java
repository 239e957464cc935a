package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's base binder proxy: it holds the remote binder and its interface
 * descriptor, starts each request parcel with that descriptor and sends it with IBinder.transact.
 */
public class RemoteBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A new request parcel that already holds the interface token. */
    protected Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request and returns the reply, past its exception header; the caller recycles it. */
    protected Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Sends the request and checks the reply's exception header. */
    protected void transactVoid(int code, Parcel data) throws RemoteException {
        transactForResult(code, data).recycle();
    }
}
