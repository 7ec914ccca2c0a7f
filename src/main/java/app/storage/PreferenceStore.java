/*
 * Keeps the app's settings in the default SharedPreferences of the application context.
 * TypedPreferences reads and writes single values, choosing the SharedPreferences call by Java
 * type. The network list goes through it as one JSON string under WIFI_LIST, which Gson converts
 * with the type WifiListCache supplies.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartatro.wifisilencer.model.WifiData;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The app's SharedPreferences: typed values, and the network list kept as JSON.
 */
public final class PreferenceStore {

    /**
     * Key of the JSON string that holds the whole network list; each save replaces the string as a
     * whole.
     */
    private static final String WIFI_LIST = "WIFI_LIST";

    public final Context context;
    public final TypedPreferences preferences;

    public PreferenceStore(Context context) {
        // Only the application context is kept, so the store never holds the context that was
        // passed in.
        this.context = context.getApplicationContext();
        this.preferences = new TypedPreferences(PreferenceManager.getDefaultSharedPreferences(this.context));
    }

    /** Null when no list is stored. */
    public ArrayList<WifiData> getWifiList() {
        // The list is stored as a String, so it is read through the String branch of get.
        String json = (String) preferences.get(WIFI_LIST, String.class);
        // An absent key gives null here, not an empty list. Reading and saving use the same
        // WifiListCache type, so both sides agree on the element class.
        return json == null ? null : new Gson().fromJson(json, new WifiListCache().getType());
    }

    public void saveWifiList(ArrayList<WifiData> list) {
        preferences.put(WIFI_LIST, new Gson().toJson(list, new WifiListCache().getType()));
    }

    /** Values read and written by type: Integer, Boolean or String; an absent key reads as null. */
    public static final class TypedPreferences {
        public final SharedPreferences sharedPreferences;

        public TypedPreferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        /**
         * contains is checked first because getInt and getBoolean would otherwise return their
         * defaults of 0 and false, which could not be told apart from stored values. Any type
         * other than int or boolean reads as a String.
         */
        public Object get(String key, Class<?> type) {
            if (!sharedPreferences.contains(key)) {
                return null;
            }
            if (type == int.class || type == Integer.class) {
                return sharedPreferences.getInt(key, 0);
            }
            if (type == boolean.class || type == Boolean.class) {
                return sharedPreferences.getBoolean(key, false);
            }
            return sharedPreferences.getString(key, null);
        }

        public void put(String key, Object value) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The runtime class of value picks the editor call. Anything that is not an Integer or
            // a Boolean is cast to String.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, (String) value);
            }
            // apply writes to disk in the background, but the in-memory values change at once, so
            // a following get already sees the new value.
            editor.apply();
        }
    }
}
