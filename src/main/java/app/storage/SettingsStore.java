/*
 * Gives typed access to a PreferenceStore for three things: the default sound mode, the
 * monitor-service flag and the saved network list. One shared instance is handed out through
 * Factory. Each getter has a fallback for when nothing is stored: a computed mode, false, or an
 * empty list.
 */
package app.storage;

import android.content.Context;

import app.wifi.silencer.util.WifiModeDefaults;

import com.gartatro.wifisilencer.model.WifiData;

import d.b.b.f;

import java.util.ArrayList;

public final class SettingsStore {

    public static SettingsStore instance;

    public final PreferenceStore store;

    /**
     * On the first read the mode comes from WifiModeDefaults and is written back, so later calls
     * return the stored value.
     */
    public final int getDefaultMode() {
        PreferenceStore store = this.store;
        Integer mode = (Integer) store.preferences.get("DEFAULT_MODE", int.class);
        if (mode == null) {
            mode = WifiModeDefaults.getDefaultMode(store.context);
            store.preferences.put("DEFAULT_MODE", mode);
        }
        return mode;
    }

    public final boolean isMonitorServiceStarted() {
        // A missing value reads as false.
        Boolean bool = (Boolean) store.preferences.get("MONITOR_SERVICE_STARTED", Boolean.TYPE);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final void setMonitorServiceStarted(boolean z) {
        store.preferences.put("MONITOR_SERVICE_STARTED", Boolean.valueOf(z));
    }

    public SettingsStore(Context context) {
        super();
        if (context == null) {
            f.a("context");
            throw null;
        }
        store =  new PreferenceStore(context);
    }

    public static final SettingsStore getInstance(Context context) {
        return Factory.create(context);
    }

    public final ArrayList<WifiData> getWifiList() {
        ArrayList<WifiData> list = store.getWifiList();
        // The result is never null: an absent stored list becomes a new empty ArrayList.
        return list == null ? new ArrayList<>() : list;
    }

    public static final class Factory {
        public static final SettingsStore create(Context context) {
            if (context == null) {
                f.a("context");
                throw null;
            }
            // The first call creates the shared instance from its context. Every later call
            // ignores its context and returns that same object.
            SettingsStore storageManager = SettingsStore.instance;
            if (storageManager == null) {
                storageManager = new SettingsStore(context);
                SettingsStore.instance = storageManager;
            }

            return storageManager;
        }
    }
}
