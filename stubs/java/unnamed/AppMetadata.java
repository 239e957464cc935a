package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the measurement SDK's app metadata parcel: package name and app version.
 */
public final class AppMetadata implements Parcelable {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new Parcelable.Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel source) {
            return new AppMetadata(source);
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };

    public final String packageName;
    public final String appVersion;

    public AppMetadata(String packageName, String appVersion) {
        this.packageName = packageName;
        this.appVersion = appVersion;
    }

    private AppMetadata(Parcel in) {
        this.packageName = in.readString();
        this.appVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appVersion);
    }
}
