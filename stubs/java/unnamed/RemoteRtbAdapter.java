package unnamed;

/**
 * Stand-in for the ads SDK's remote-side real-time-bidding adapter that RtbAdapterLoader hands
 * back for a loaded mediation adapter.
 */
public interface RemoteRtbAdapter {
}
