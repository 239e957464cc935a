package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Asks once for the write-settings permission when it is missing, then stops playback whenever a
 * call rings or is taken.
 */
public class PlaybackGuard {

    public interface Listener {
        void requestWriteSettings();

        void stopPlayback();
    }

    private final Listener listener;

    public PlaybackGuard(Context context, Listener listener) {
        this.listener = listener;
        // Before API 23 the permission is granted at install, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
            listener.requestWriteSettings();
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    PlaybackGuard.this.listener.stopPlayback();
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
