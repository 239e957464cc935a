package unnamed;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

/**
 * Stand-in for the ads SDK's wrapper that serves a mediation RtbAdapter on the remote side; it
 * holds the adapter it wraps.
 */
public final class RtbAdapterWrapper implements RemoteRtbAdapter {
    public final RtbAdapter adapter;

    public RtbAdapterWrapper(RtbAdapter adapter) {
        this.adapter = adapter;
    }
}
