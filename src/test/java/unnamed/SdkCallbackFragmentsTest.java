/*
 * Tests small callback classes of the ads SDK: an error notifier that maps an error code for its
 * listener, a composite lifecycle listener, message and remote call forwarders that catch
 * RemoteException, and a result adapter that updates its holder under the holder's lock. Each fake
 * adds what it receives to log, and each test compares that order.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.RemoteException;

import com.google.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The small runnables, listeners and callbacks of the ads SDK fragments. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallbackFragmentsTest {
    /**
     * Everything the fakes receive, in the order it arrives.
     */
    final List<Object> log = new ArrayList<>();

    @Test
    public void adErrorNotifierDeliversMappedCodeAndSwallowsRemoteException() {
        new AdErrorNotifier(new MediationAdapterListener(log::add), AdRequest.ErrorCode.NO_FILL).run();
        // NO_FILL reaches the listener as 3.
        assertEquals(Arrays.asList(3), log);
        // The listener throws RemoteException, and run() must not pass it on; the test passes just
        // by returning.
        new AdErrorNotifier(new MediationAdapterListener(code -> {
            throw new RemoteException();
        }), AdRequest.ErrorCode.NETWORK_ERROR).run();
    }

    @Test
    public void compositeListenerNotifiesPrimaryThenSecondary() {
        CompositeLifecycleListener listener = new CompositeLifecycleListener(new AdLifecycleHandler() {
            public void onAdOpened() { log.add("opened"); }
            public void onAdClosed() { log.add("closed"); }
            public void onPause() { log.add("pause"); }
            public void onResume() { log.add("resume"); }
        }, new AdEventNotifier() {
            public void notifyAdOpened() { log.add("notified"); }
            public void notifyAdClosed() { log.add("notified"); }
        });
        listener.onAdOpened();
        listener.onPause();
        listener.onResume();
        listener.onAdClosed();
        // Opened and closed go to the handler and then to the notifier, while pause and resume go
        // to the handler only.
        assertEquals(Arrays.asList("opened", "notified", "pause", "resume", "closed", "notified"), log);
    }

    @Test
    public void remoteCallsAreForwardedAndRunnableErrorsLogged() throws Exception {
        // The second forwarder's RemoteException is caught, so "lost" never reaches log.
        new MessageForwarder(null, log::add, null).sendMessage("hello");
        new MessageForwarder(null, m -> {
            throw new RemoteException();
        }, null).sendMessage("lost");
        CallConfig config = new CallConfig();
        // execute passes the config and both strings to the client in that order.
        new RemoteCallOperation(config, "js()", "name").execute((RemoteClient) (c, js, name) -> log.addAll(Arrays.asList(c, js, name)));
        new RemoteCallRunnable(new RemoteAdapterHolder(() -> log.add("dispatch"))).run();
        // The RemoteException from this dispatch is caught inside run, so only the first
        // runnable's "dispatch" shows in log.
        new RemoteCallRunnable(new RemoteAdapterHolder(() -> {
            throw new RemoteException();
        })).run();
        RemotePayload payload = new RemotePayload();
        // The consumer hands its own payload to whatever receiver it is given.
        new ForwardingConsumer(payload).accept((RemoteReceiver) log::add);
        assertEquals(Arrays.asList("hello", config, "js()", "name", "dispatch", payload), log);
    }

    @Test
    public void resultAdapterStoresResultAndNotifiesUnderTheOwnersLock() {
        PendingResultHolder[] owner = new PendingResultHolder[1];
        // The callback records whether the current thread holds the holder's lock, so true in log
        // shows the notice is sent inside a block synchronized on the holder.
        owner[0] = new PendingResultHolder(() -> log.add(Thread.holdsLock(owner[0])));
        ResultCallbackAdapter adapter = new ResultCallbackAdapter(owner[0]);
        AdResult result = new AdResult();
        adapter.onSuccess(result);
        assertSame(result, owner[0].result);
        // onFailure clears the result, and the single log entry shows the callback ran once, for
        // onSuccess only.
        adapter.onFailure();
        assertNull(owner[0].result);
        assertEquals(Arrays.asList(true), log);
    }
}
