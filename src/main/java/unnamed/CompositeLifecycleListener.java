/*
 * Forwards lifecycle callbacks to two targets. Open and close go to the primary handler first and
 * then to the secondary notifier, while pause and resume reach only the primary. If the primary
 * throws, the secondary call is skipped.
 */
package unnamed;

public final class CompositeLifecycleListener implements LifecycleListener {
	
	public final AdLifecycleHandler primary;
	public final AdEventNotifier    secondary;
	
	public CompositeLifecycleListener(AdLifecycleHandler primary, AdEventNotifier secondary) {
		
		this.primary = primary;
		this.secondary = secondary;
	}
	
	@Override public final void onAdOpened() {
		
		this.primary.onAdOpened();
		this.secondary.notifyAdOpened();
	}
	
	@Override public final void onAdClosed() {
		
		this.primary.onAdClosed();
		this.secondary.notifyAdClosed();
	}
	
	@Override public final void onPause() {
		
		this.primary.onPause();
	}
	
	@Override public final void onResume() {
		
		this.primary.onResume();
	}
}
