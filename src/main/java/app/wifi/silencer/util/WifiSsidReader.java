package app.wifi.silencer.util;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.storage.SettingsStore;

import com.gartatro.wifisilencer.model.WifiData;

import d.e.d_2;

/**
 * Reads the SSID of the Wi-Fi connection and sets the ringer mode for it.
 */
public final class WifiSsidReader {

    /** The SSID the WifiManager reports now, without its quotes; the platform's placeholder is kept. */
    public static String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getConnectionInfo may give null, which yields a null SSID.
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The length check keeps a lone quote, which both starts and ends with a quote, from
        // reaching substring(1, 0). For example, "Home" in quotes becomes Home.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The SSID now, or null when none is known. */
    public static String getCurrentSsid(Context context) {
        String ssid = getSsid(context);
        // The "<unknown ssid>" placeholder counts as no SSID.
        return ssid == null || d_2.a(ssid) || ssid.equals("<unknown ssid>") ? null : ssid;
    }

    /**
     * When apply is true, sets the ringer mode to the stored mode of the network named ssid, or to
     * the default mode when ssid is null or not stored.
     */
    public static void setSsid(Context context, String ssid, boolean apply) {
        // When apply is false, the store is not even read.
        if (!apply) {
            return;
        }
        SettingsStore settingsStore = SettingsStore.getInstance(context);
        int mode = settingsStore.getDefaultMode();
        // The first exact, case-sensitive match wins. A null ssid never matches, so the default
        // mode applies.
        for (WifiData storedWifi : settingsStore.getWifiList()) {
            if (storedWifi.getSsid().equals(ssid)) {
                mode = storedWifi.getMode();
                break;
            }
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A stored mode must be 0 to 2 to index RINGER_MODES.
        audioManager.setRingerMode(WifiModeDefaults.RINGER_MODES[mode]);
    }
}
