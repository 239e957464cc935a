package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's request configuration parcel sent by RtbAdapterClient's load calls:
 * a bundle of request parameters.
 */
public final class AdRequestConfig implements Parcelable {
    public final Bundle params;

    public AdRequestConfig(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }
}
