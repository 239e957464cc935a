package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's version info parcel that RtbAdapterClient reads from the replies of
 * getVersionInfo and getSdkVersionInfo: major, minor and micro version numbers.
 */
public final class ResponseInfo implements Parcelable {
    public static final Parcelable.Creator<ResponseInfo> CREATOR = new Parcelable.Creator<ResponseInfo>() {
        @Override
        public ResponseInfo createFromParcel(Parcel source) {
            return new ResponseInfo(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public ResponseInfo[] newArray(int size) {
            return new ResponseInfo[size];
        }
    };

    public final int majorVersion;
    public final int minorVersion;
    public final int microVersion;

    public ResponseInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(majorVersion);
        dest.writeInt(minorVersion);
        dest.writeInt(microVersion);
    }
}
