/*
 * Adapts MessageCallback to a RemoteMessageSink by passing each message straight to the sink.
 */
package unnamed;

import android.os.RemoteException;

public final class MessageForwarder implements MessageCallback<CallbackResult, Object> {
    public final RemoteMessageSink sink;

    public MessageForwarder(CallbackOwner owner, RemoteMessageSink sink, CallbackContext context) {
        this.sink = sink;
    }

    @Override
    public final void sendMessage(String message) {
        try {
            this.sink.send(message);
        } catch (RemoteException e) {
            ClientLog.error("", e);
        }
    }
}
