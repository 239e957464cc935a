/*
 * Tests the binder code of an ads SDK: RtbAdapterClient turns each call into a parcel for a remote
 * Binder, RtbAdapterLoader wraps an adapter named by class, MeasurementServiceStub unpacks parcels
 * into calls on its own methods, and two creators rebuild parcelables. The fake remote checks the
 * interface token, records each transaction code, copies the arguments into args for the test to
 * read back, and writes the reply through the answer that the test can swap. The test reads args
 * right after each call, since the next transaction replaces it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** RtbAdapterClient, RtbAdapterLoader, MeasurementServiceStub and the parcel creators. */
@RunWith(RobolectricTestRunner.class)
public class SdkBinderFragmentsTest {
    /**
     * Transaction codes seen by the fake remote, and in the measurement test the strings joined by
     * setCurrentScreen; tests compare it in order.
     */
    final List<Object> codes = new ArrayList<>();
    /**
     * Copy of the latest call's arguments, moved back to their start; each transaction replaces
     * it.
     */
    Parcel args;
    /**
     * Writes the reply body after the no-exception header; by default it writes nothing.
     */
    Consumer<Parcel> answer = reply -> { };
    final Binder remote = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Reading the token first leaves data at the first argument, and a mismatched token
            // throws instead of recording the call.
            data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
            codes.add(code);
            args = Parcel.obtain();
            // Only the unread bytes are copied, so args holds the arguments without the token.
            args.appendFrom(data, data.dataPosition(), data.dataAvail());
            args.setDataPosition(0);
            // Written before the answer so the reply has the usual exception header followed by
            // the result.
            reply.writeNoException();
            answer.accept(reply);
            return true;
        }
    };
    final RtbAdapterClient client = new RtbAdapterClient(remote);
    final Binder wrapperBinder = new Binder();
    final Binder callback = new Binder();
    /**
     * Wrapper whose binder is wrapperBinder, so the test can check which binder was sent.
     */
    final ObjectWrapper wrapper = () -> wrapperBinder;
    final AdSizeParcel size = new AdSizeParcel(320, 50, false);
    final Bundle bundle = new Bundle();
    final AdRequestConfig config = new AdRequestConfig(bundle);
    final AppMetadata app = new AppMetadata("pkg", "1.0");

    /**
     * Reads the arguments that the load calls share: unit id, JSON, a 1 marking a present size
     * followed by 320, 50 and 0 for the false flag, the wrapper and callback binders, then a 1
     * marking the config and its bundle. bytesLeft is what must stay unread.
     */
    private void assertLoadArgs(int bytesLeft) {
        assertEquals("unit", args.readString());
        assertEquals("json", args.readString());
        assertArrayEquals(new int[] {1, 320, 50, 0}, new int[] {args.readInt(), args.readInt(), args.readInt(), args.readInt()});
        assertSame(wrapperBinder, args.readStrongBinder());
        assertSame(callback, args.readStrongBinder());
        assertEquals(1, args.readInt());
        assertEquals("v", args.readBundle().getString("k"));
        assertEquals(bytesLeft, args.dataAvail());
    }

    @Test
    public void callsSendTheirCodeAndArgumentsInOrder() throws Exception {
        // Set before the calls so the config bundle carries k=v.
        bundle.putString("k", "v");
        client.loadRewardedAd("unit", "json", size, wrapper, () -> callback, config);
        assertLoadArgs(0);
        client.loadNativeAd("unit", "json", size, wrapper, () -> callback, config);
        assertLoadArgs(0);
        client.loadBannerAd("unit", "json", size, wrapper, () -> callback, config);
        assertLoadArgs(0);
        client.loadAppOpenAd("unit", "json", size, wrapper, () -> callback, config);
        assertLoadArgs(0);
        client.loadInterstitialAd("unit", "json", size, wrapper, () -> callback, config, null);
        // The extra null argument still writes one 4-byte int after the shared fields.
        assertLoadArgs(4); // the null extras marker
        client.collectSignals(wrapper, "banner", null, bundle, null, () -> callback);
        assertSame(wrapperBinder, args.readStrongBinder());
        assertEquals("banner", args.readString());
        // The first null argument is written as 0, then 1 marks the present bundle; the last null
        // before the callback binder is another 0.
        assertArrayEquals(new int[] {0, 1}, new int[] {args.readInt(), args.readInt()});
        assertEquals("v", args.readBundle().getString("k"));
        assertEquals(0, args.readInt());
        assertSame(callback, args.readStrongBinder());
        client.setRequestAgent("agent");
        assertEquals("agent", args.readString());
        client.destroy(wrapper);
        assertSame(wrapperBinder, args.readStrongBinder());
        client.setConfigExtras(new String[] {"a"}, new Bundle[] {bundle});
        assertArrayEquals(new String[] {"a"}, args.createStringArray());
        assertEquals("v", args.createTypedArray(Bundle.CREATOR)[0].getString("k"));
        // Codes in call order: rewarded 20, native 16, banner 14, app open 18, interstitial 13,
        // collectSignals 1, setRequestAgent 19, destroy 10, setConfigExtras 11.
        assertEquals(Arrays.asList(20, 16, 14, 18, 13, 1, 19, 10, 11), codes);
    }

    @Test
    public void queriesReadTheReply() throws Exception {
        // The middle value 3 of ResponseInfo(2, 3, 4) comes back as minorVersion.
        answer = reply -> ParcelHelper.writeParcelable(reply, new ResponseInfo(2, 3, 4));
        assertEquals(3, client.getVersionInfo().minorVersion);
        answer = reply -> reply.writeInt(0);
        // A reply of 0 reads as null for the SDK version and as false for isReady, so one answer
        // serves both calls.
        assertNull(client.getSdkVersionInfo());
        assertFalse(client.isReady(wrapper));
        answer = reply -> reply.writeInt(1);
        assertTrue(client.isInitialized(wrapper));
        answer = reply -> reply.writeStrongBinder(null);
        // A null binder in the reply gives a null controller, while any binder gives an object.
        assertNull(client.getVideoController());
        answer = reply -> reply.writeStrongBinder(new Binder());
        assertNotNull(client.getVideoController());
        // getVersionInfo sends 3, getSdkVersionInfo 2, isReady 15, isInitialized 17, and both
        // getVideoController calls send 5.
        assertEquals(Arrays.asList(3, 2, 15, 17, 5, 5), codes);
    }

    /**
     * An empty adapter subclass the loader can find by its class name.
     */
    public static class TestAdapter extends com.google.android.gms.ads.mediation.rtb.RtbAdapter {
    }

    @Test
    public void loaderWrapsTheNamedAdapterOrThrowsRemoteException() throws Exception {
        // A real adapter class comes back wrapped; an unknown name and a class that is not an
        // adapter both end in RemoteException.
        assertTrue(((RtbAdapterWrapper) RtbAdapterLoader.loadAdapter(TestAdapter.class.getName())).adapter instanceof TestAdapter);
        assertThrows(RemoteException.class, () -> RtbAdapterLoader.loadAdapter("no.such.Adapter"));
        assertThrows(RemoteException.class, () -> RtbAdapterLoader.loadAdapter(String.class.getName()));
    }

    /**
     * Stub whose setCurrentScreen records its joined arguments and whose getUserProperties returns
     * one attribute built from its inputs, so the results show the order in which arguments were
     * read.
     */
    final MeasurementServiceStub service = new MeasurementServiceStub() {
        public void logEvent(MeasurementEvent e, AppMetadata a) { }
        public void setUserProperty(UserAttribute u, AppMetadata a) { }
        public void onAppLaunched(AppMetadata a) { }
        public void logEventForPackage(MeasurementEvent e, String p, String o) { }
        public void onAppMetadataChanged(AppMetadata a) { }
        public List<UserAttribute> getAllUserProperties(AppMetadata a, boolean b) { return null; }
        public byte[] serializeEvent(MeasurementEvent e, String p) { return null; }
        public void setCurrentScreen(long id, String n, String c, String p) { codes.add(id + n + c + p); }
        public String getAppInstanceId(AppMetadata a) { return null; }
        public void setConditionalUserProperty(ConditionalUserProperty c, AppMetadata a) { }
        public void setConditionalUserPropertyForPackage(ConditionalUserProperty c) { }
        public List<UserAttribute> getUserProperties(String o, String p, boolean b, AppMetadata a) {
            return Arrays.asList(new UserAttribute(o + p + b, a.packageName, null));
        }
        public List<UserAttribute> getUserPropertiesForPackage(String p, String o, String x, boolean b) { return null; }
        public List<ConditionalUserProperty> getConditionalUserProperties(String o, String p, AppMetadata a) { return null; }
        public List<ConditionalUserProperty> getConditionalUserPropertiesForPackage(String p, String o, String x) { return null; }
        public void onAppReset(AppMetadata a) { }
    };

    /**
     * Sends one transaction with the measurement interface token and the given arguments, checks
     * whether the stub handled it, and returns the reply.
     */
    private Parcel call(int code, boolean handled, Consumer<Parcel> write) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        write.accept(data);
        assertEquals(handled, service.transact(code, data, reply, 0));
        return reply;
    }

    @Test
    public void measurementStubDispatchesCodesInArgumentOrder() throws Exception {
        // Code 10 reaches setCurrentScreen with id 7 and the strings n, c and p, which record
        // "7ncp".
        call(10, true, d -> {
            d.writeLong(7L);
            Arrays.asList("n", "c", "p").forEach(d::writeString);
        });
        // Code 14 reads two strings, then 1 as true, then the app metadata; the attribute name
        // joins o, p and true, and its value is the package name.
        Parcel reply = call(14, true, d -> {
            Arrays.asList("o", "p").forEach(d::writeString);
            d.writeInt(1);
            ParcelHelper.writeParcelable(d, app);
        });
        // Reads the no-exception header so the reply stands at the list.
        reply.readException();
        UserAttribute attribute = reply.createTypedArrayList(UserAttribute.CREATOR).get(0);
        assertEquals("optrue pkg", attribute.name + " " + attribute.value);
        // Codes 3, 8 and 99 return false and record nothing, so only the code 10 call leaves a
        // trace in codes.
        for (int code : new int[] {3, 8, 99}) {
            call(code, false, d -> { });
        }
        assertEquals(Arrays.asList("7ncp"), codes);
    }

    @Test
    public void creatorsRebuildTheirParcelableAndMakeTypedArrays() {
        // Both objects go into one parcel, and each creator reads back only its own part, so the
        // reads must follow the order of the writes.
        Parcel p = Parcel.obtain();
        new EventEntry("open", 5L).writeToParcel(p, 0);
        new ParcelableObject("value").writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(5L, ((EventEntry) new EventParcelCreator().createFromParcel(p)).timestampMillis);
        assertEquals("value", ((ParcelableObject) new ParcelCreator().createFromParcel(p)).value);
        // newArray returns arrays of the concrete element type of each creator.
        assertTrue(new EventParcelCreator().newArray(2) instanceof EventEntry[] && new ParcelCreator().newArray(3) instanceof ParcelableObject[]);
    }
}
