package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's extras parcel sent by RtbAdapterClient's signal and interstitial
 * calls: a bundle of extra values.
 */
public final class AdExtras implements Parcelable {
    public final Bundle extras;

    public AdExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
