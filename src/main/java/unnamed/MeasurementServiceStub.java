/*
 * Server-side Binder stub for the measurement service. dispatchTransaction reads the arguments for
 * each transaction code from the incoming parcel and calls the matching abstract
 * MeasurementService method, which a subclass implements. It then writes a no-exception header and
 * any result into the reply. Codes without a case return false and leave the reply unwritten.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class MeasurementServiceStub extends BaseBinderStub implements MeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Arguments must be read from the parcel in exactly the order the caller wrote them. Java evaluates call arguments left to right, so
     * each call below reads the parcel in the order its arguments appear. Codes 3 and 8 have no
     * case and fall through to false.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The event comes first and the app metadata second; reading them in the other
                // order would misread the parcel.
                logEvent(ParcelReader.readParcelable(parcel, MeasurementEvent.CREATOR), ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                break;
            case 2:
                setUserProperty(ParcelReader.readParcelable(parcel, UserAttribute.CREATOR), ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                onAppLaunched(ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                break;
            case 5:
                // An event followed by two strings, read in that order.
                logEventForPackage(ParcelReader.readParcelable(parcel, MeasurementEvent.CREATOR), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 6:
                onAppMetadataChanged(ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                break;
            case 7: {
                // App metadata followed by a boolean read through ParcelReader.
                List list = getAllUserProperties(ParcelReader.readParcelable(parcel, AppMetadata.CREATOR), ParcelReader.readBoolean(parcel));
                // The no-exception header must be written before the list, since the reading side
                // checks for an exception before reading the payload.
                reply.writeNoException();
                // writeTypedList writes the element count and then each element; a null list is
                // written as a count of -1.
                reply.writeTypedList(list);
                break;
            }
            case 9: {
                // An event followed by one string; the returned bytes go into the reply after the
                // header.
                byte[] bytes = serializeEvent(ParcelReader.readParcelable(parcel, MeasurementEvent.CREATOR), parcel.readString());
                reply.writeNoException();
                // writeByteArray records the length before the bytes, and a null array is written
                // as length -1.
                reply.writeByteArray(bytes);
                break;
            }
            case 10:
                // The primitive long is read before the three strings.
                setCurrentScreen(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 11: {
                String appInstanceId = getAppInstanceId(ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                // writeString also handles a null id, so the reply stays well formed.
                reply.writeString(appInstanceId);
                break;
            }
            case 12:
                setConditionalUserProperty(ParcelReader.readParcelable(parcel, ConditionalUserProperty.CREATOR), ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                break;
            case 13:
                setConditionalUserPropertyForPackage(ParcelReader.readParcelable(parcel, ConditionalUserProperty.CREATOR));
                reply.writeNoException();
                break;
            case 14: {
                // Two strings, then a boolean, with the app metadata last, unlike cases 1 and 2
                // where it follows the first argument.
                List list = getUserProperties(parcel.readString(), parcel.readString(), ParcelReader.readBoolean(parcel), ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(list);
                break;
            }
            case 15: {
                // Three strings and a boolean, with no app metadata.
                List list = getUserPropertiesForPackage(parcel.readString(), parcel.readString(), parcel.readString(), ParcelReader.readBoolean(parcel));
                reply.writeNoException();
                reply.writeTypedList(list);
                break;
            }
            case 16: {
                // Two strings followed by app metadata.
                List list = getConditionalUserProperties(parcel.readString(), parcel.readString(), ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(list);
                break;
            }
            case 17: {
                // Three strings only.
                List list = getConditionalUserPropertiesForPackage(parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                reply.writeTypedList(list);
                break;
            }
            case 18:
                onAppReset(ParcelReader.readParcelable(parcel, AppMetadata.CREATOR));
                reply.writeNoException();
                break;
            default:
                return false;
        }
        // Every handled case reaches here after writing at least the no-exception header.
        return true;
    }
}
