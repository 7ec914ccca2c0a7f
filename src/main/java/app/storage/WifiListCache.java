package app.storage;

import b.e.c.c.a_2;

import com.gartatro.wifisilencer.model.WifiData;

import java.util.ArrayList;

/**
 * Typed holder for the stored list of WifiData.
 */
public final class WifiListCache extends a_2<ArrayList<WifiData>> {
}
