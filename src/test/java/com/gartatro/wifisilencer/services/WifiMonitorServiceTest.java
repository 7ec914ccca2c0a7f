/*
 * Exercises the Wi-Fi monitor under Robolectric: the main screen's switch starting and stopping
 * WifiMonitorService, its foreground notification, and the ringer mode following joins to saved
 * networks. It also covers WifiReceiver turning system Wi-Fi broadcasts into a connection-changed
 * broadcast, and SsidLookupTask waiting for a usable SSID. Before each test the SettingsStore
 * singleton is cleared and AsyncTask work goes to a paused executor, so background work runs only
 * when a test drains it. connect fakes the system's Wi-Fi state, broadcasts it, then drains
 * looper, executor and looper in that order.
 */
package com.gartatro.wifisilencer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import app.storage.SettingsStore;
import app.wifi.ssid.SsidLookupTask;

import com.gartatro.wifisilencer.MainActivity;
import com.gartatro.wifisilencer.model.WifiData;
import com.gartatro.wifisilencer.receivers.WifiReceiver;
import com.wifisilencer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Queue;

@RunWith(RobolectricTestRunner.class)
public class WifiMonitorServiceTest {

    /**
     * Compared as a literal string, so the action and the WIFI_IS_CONNECTED extra name the
     * receiver sends must match these exactly.
     */
    private static final String CONNECTION_CHANGED = "com.example.wifisilencer.services.ACTION_CONNECTION_CHANGED";

    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    /**
     * Holds submitted tasks until runAll, so AsyncTask background work runs at a point the test
     * picks rather than on its own thread.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() {
        // Clearing the singleton keeps a store built in one test, with its saved networks and
        // flags, from being seen by the next.
        SettingsStore.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void tearDown() {
        executor.shutdown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo network(NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    /** The phone joins the network named ssid, or Wi-Fi is switched off when ssid is null, as the system reports it. */
    private void connect(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With Wi-Fi off the connection info carries "<unknown ssid>", the value Android reports
        // when no SSID is known, and no active network is set.
        shadowOf(info).setSSID(ssid == null ? "<unknown ssid>" : ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        NetworkInfo network = network(NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ssid == null ? null : network);
        app.sendBroadcast(ssid == null
                ? new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
                : new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        // The first idle delivers the broadcast, runAll runs any background lookup it queued, and
        // the second idle delivers results posted back to the main thread.
        idle();
        executor.runAll();
        idle();
    }

    @Test
    public void switchStartsAndStopsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitchCompat monitorSwitch = activity.findViewById(R.id.switchWifiMonitor);
        monitorSwitch.performClick();

        // Robolectric records the start request without running the service, so the test builds
        // the service itself from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WifiMonitorService.class.getName(), started.getComponent().getClassName());
        assertTrue(SettingsStore.getInstance(app).isMonitorServiceStarted());
        WifiMonitorService service = Robolectric.buildService(WifiMonitorService.class, started).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.notification_service_description),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        monitorSwitch.performClick();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(SettingsStore.getInstance(app).isMonitorServiceStarted());
    }

    @Test
    public void ringerModeFollowsTheWifiConnection() {
        SettingsStore store = SettingsStore.getInstance(app);
        // One saved network, Home, plus a DEFAULT_MODE of 2; going by the assertions below, Home
        // gives silent while an unsaved network or Wi-Fi off gives vibrate.
        store.store.saveWifiList(new ArrayList<>(Arrays.asList(new WifiData("Home", new Date(), 1))));
        store.store.preferences.put("DEFAULT_MODE", 2);
        // Only created, never started: its creation is enough for the broadcasts sent by connect
        // to drive the ringer.
        Robolectric.buildService(WifiMonitorService.class).create();

        connect("Home");
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        connect("Cafe");
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        // Joining Home before switching off shows that turning Wi-Fi off restores the default mode
        // instead of keeping silent.
        connect("Home");
        connect(null);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void notificationOpensTheAppAndStopsTheService() throws Exception {
        WifiMonitorService.Companion.startMonitor(app);
        // startMonitor records a start request only, so the service is built here to read its
        // notification.
        WifiMonitorService service = Robolectric.buildService(WifiMonitorService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Stop", notification.actions[0].title.toString());

        // Sends the Stop action's PendingIntent as a tap would, then idles so it reaches the
        // service.
        notification.actions[0].actionIntent.send();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(SettingsStore.getInstance(app).isMonitorServiceStarted());
    }

    @Test
    public void receiverReportsOnlySettledStates() {
        // Each case pairs an intent with the expected WIFI_IS_CONNECTED value, or null where the
        // receiver must send nothing: in-between states such as ENABLING, CONNECTING or SCANNING,
        // a network change without its NetworkInfo extra, and an unrelated action.
        Object[][] cases = {
                {new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED), true},
                {new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED), false},
                {new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLING), null},
                {new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network(NetworkInfo.State.CONNECTED)), true},
                {new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network(NetworkInfo.State.DISCONNECTED)), false},
                {new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network(NetworkInfo.State.CONNECTING)), null},
                {new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION), null},
                {new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED), true},
                {new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.DISCONNECTED), false},
                {new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.SCANNING), null},
                {new Intent(Intent.ACTION_SCREEN_ON), null},
        };
        for (Object[] testCase : cases) {
            // Clearing per case makes the sent list hold only this case's broadcasts, so
            // sent.get(0) is the one just produced.
            shadowOf(app).clearBroadcastIntents();
            new WifiReceiver().onReceive(app, (Intent) testCase[0]);
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            String name = ((Intent) testCase[0]).toString();
            if (testCase[1] == null) {
                assertTrue(name, sent.isEmpty());
            } else {
                assertEquals(name, CONNECTION_CHANGED, sent.get(0).getAction());
                assertEquals(name, testCase[1], sent.get(0).getBooleanExtra("com.example.wifisilencer.services.WIFI_IS_CONNECTED", false));
            }
        }
    }

    /** A WifiManager that reports the next of a list of SSIDs at each read, then keeps the last. */
    @Implements(WifiManager.class)
    public static class ShadowSsidSequence extends ShadowWifiManager {
        static final Queue<String> ssids = new ArrayDeque<>();

        @Implementation
        @Override
        protected WifiInfo getConnectionInfo() {
            WifiInfo info = ShadowWifiInfo.newInstance();
            // Polls while more than one SSID remains, then peeks, so with "<unknown ssid>", " ",
            // "Home" the reads give those three in turn and "Home" from then on.
            shadowOf(info).setSSID(ssids.size() > 1 ? ssids.poll() : ssids.peek());
            return info;
        }
    }

    @Test
    @Config(shadows = ShadowSsidSequence.class)
    public void lookupWaitsForAUsableSsid() {
        ShadowSsidSequence.ssids.addAll(Arrays.asList("<unknown ssid>", " ", "Home"));
        // Called directly on the test thread; with true the task reads past the unknown and blank
        // SSIDs and returns Home.
        assertEquals("Home", new SsidLookupTask(app, true).doInBackground());
        // With false the task returns "#" although the shadow still reports Home.
        assertEquals("#", new SsidLookupTask(app, false).doInBackground());
    }
}
