/*
 * Deferred remote call that keeps a call configuration, a script string and a name. execute casts
 * the client to RemoteClient and passes those three values to its call method.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallOperation implements RemoteOperation {
    public final CallConfig config;
    public final String js;
    public final String name;

    public RemoteCallOperation(CallConfig config, String js, String name) {
        this.config = config;
        this.js = js;
        this.name = name;
    }

    @Override
    public final void execute(Object client) throws RemoteException {
        ((RemoteClient) client).call(this.config, this.js, this.name);
    }
}
