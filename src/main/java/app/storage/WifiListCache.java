/*
 * A Gson TypeToken that keeps the full generic type ArrayList<WifiData> at runtime.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import com.gartatro.wifisilencer.model.WifiData;

import java.util.ArrayList;

public final class WifiListCache extends TypeToken<ArrayList<WifiData>> {
}
