package app.wifi.silencer.util;

import android.content.Context;
import android.media.AudioManager;

import com.wifisilencer.R;

/**
 * The app's sound modes: 0 ring, 1 silent, 2 vibration.
 */
public final class WifiModeDefaults {

    /** String ids of the mode names, in mode order. */
    public static final int[] modeNames = {R.string.mode_ring, R.string.mode_silent, R.string.mode_vibration};

    /** The phone's ringer mode for each app mode, in mode order. */
    static final int[] RINGER_MODES = {
            AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE};

    /** The phone's ringer mode now, as an app mode. */
    public static int getDefaultMode(Context context) {
        int ringerMode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        // The index into RINGER_MODES is the app mode, so this order must match modeNames.
        for (int mode = 0; mode < RINGER_MODES.length; mode++) {
            if (RINGER_MODES[mode] == ringerMode) {
                return mode;
            }
        }
        // A ringer mode missing from the table falls back to ring.
        return 0;
    }
}
