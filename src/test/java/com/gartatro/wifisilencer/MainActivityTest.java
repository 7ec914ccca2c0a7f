/*
 * Robolectric tests of the main screen, driven through its views and dialogs. They cover the list
 * with its default-mode header row and footer, adding a network by name or as the current network,
 * changing modes, removing after confirmation, and the chain of permission dialogs. Each test
 * starts with a null SettingsStore singleton and fine location granted. Helpers idle the main
 * looper after every click so that posted dialog work runs, and find dialogs by their fragment
 * tags. Results are checked both on screen and in what SettingsStore reads back.
 */
package com.gartatro.wifisilencer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.SettingsStore;

import com.gartatro.wifisilencer.model.WifiData;
import com.wifisilencer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ui.dialog.InfoDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Action of the broadcast that every saved change must send; recheckSent looks for it.
     */
    static final String RECHECK = "com.example.wifisilencer.services.ACTION_RECHECK";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without this reset, a store built by an earlier test would be reused.
        SettingsStore.instance = null;
        // Granted here so that most tests start past the location request.
        // permissionsAreAskedForInTurn denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void idle() {
        // Advances the main looper by one second, running posted and delayed tasks due by then,
        // such as the fragment transactions that show dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private SettingsStore store() {
        return SettingsStore.getInstance(app);
    }

    /**
     * Writes networks straight into preferences, each dated at the epoch with mode 0, without
     * going through the activity.
     */
    private void storeNetworks(String... ssids) {
        ArrayList<WifiData> list = new ArrayList<>();
        for (String ssid : ssids) {
            list.add(new WifiData(ssid, new Date(0), 0));
        }
        store().store.saveWifiList(list);
    }

    private List<String> storedSsids() {
        List<String> ssids = new ArrayList<>();
        for (WifiData data : store().getWifiList()) {
            ssids.add(data.getSsid());
        }
        return ssids;
    }

    private static MainActivity start() {
        // setup drives the activity through create, start and resume before the looper is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static AlertDialog dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has the tag, so callers can tell whether a dialog was shown.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out; with
        // these short lists every row is.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageButton modeButton(MainActivity activity, int position) {
        return row(activity, position).findViewById(R.id.imageButtonSelection);
    }

    private static int iconOf(ImageButton button) {
        // The resource id the shadow records for the drawable. Tests compare it with fixed ids
        // rather than with the drawables themselves.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private boolean recheckSent() {
        // Scans every broadcast the application sent during the test, not only the latest one.
        for (android.content.Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (RECHECK.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Picks mode in the dialog that the row's mode button opens, after checking the dialog's title. */
    private static void pickMode(MainActivity activity, int position, String title, int mode) {
        // Opens the mode dialog for this row; its title tells the default-mode row apart from a
        // network row.
        modeButton(activity, position).performClick();
        idle();
        AlertDialog dialog = dialog(activity, "change_sound_mode_dialog");
        assertEquals(title, title(dialog));
        ListView options = dialog.getListView();
        // The mode index serves as the child picked, its position and its id. Mode 2, for example,
        // picks the third option.
        options.performItemClick(options.getChildAt(mode), mode, mode);
        press(dialog, BUTTON_POSITIVE);
    }

    private AlertDialog openAddDialog(MainActivity activity) {
        // The floating action button opens the add dialog under the tag add_dialog.
        activity.findViewById(R.id.fab).performClick();
        idle();
        return dialog(activity, "add_dialog");
    }

    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is set on a fresh WifiInfo, which becomes the WifiManager's connection info
        // that the app reads.
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    @Test
    public void startShowsTheMainScreen() {
        storeNetworks("Home");
        MainActivity activity = start();

        assertSame(app, c.a.a.a.f.instance.context);
        assertEquals("Sound mode per Wi-Fi", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switchWifiMonitor)).isChecked());
        assertEquals("[More info]", Start.texts(activity.findViewById(R.id.textViewMoreInfoWifiMonitoring)));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One stored network gives three rows: the default-mode header at 0, the network at 1 and
        // a footer at 2 with no text.
        assertEquals(3, list.getChildCount());
        assertEquals("[Default mode]", Start.texts(row(activity, 0)));
        assertEquals(0x7f070089, iconOf(modeButton(activity, 0)));
        assertEquals("[Home][" + new Date(0) + "]", Start.texts(row(activity, 1)));
        // The header and the network stored with mode 0 are expected to show the same icon id.
        assertEquals(0x7f070089, iconOf(modeButton(activity, 1)));
        assertEquals("", Start.texts(row(activity, 2)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void addsANetworkByName() {
        MainActivity activity = start();
        AlertDialog dialog = openAddDialog(activity);
        ((EditText) dialog.findViewById(R.id.editTextSSID)).setText("Home");
        press(dialog, BUTTON_POSITIVE);

        WifiData stored = store().getWifiList().get(0);
        assertEquals("Home", stored.getSsid());
        // A network added by name takes the store's current default mode.
        assertEquals(store().getDefaultMode(), stored.getMode());
        assertEquals("[Home]", Start.texts(row(activity, 1).findViewById(R.id.textViewTitle)));
        // Adding is one of the changes that must send the recheck broadcast.
        assertTrue(recheckSent());

        // Dropping the singleton and starting again reads the list back from preferences, which
        // shows the addition was saved and not only shown.
        SettingsStore.instance = null;
        assertEquals("[Home]", Start.texts(row(start(), 1).findViewById(R.id.textViewTitle)));
    }

    @Test
    public void addIgnoresAnEmptyNameAndOnlyAnExactDuplicate() {
        storeNetworks("Home");
        MainActivity activity = start();
        // An empty name is dropped silently. The exact duplicate Home shows a message in the
        // coordinator layout instead of being added.
        activity.onWifiAdded("");
        activity.onWifiAdded("Home");
        idle();
        assertTrue(Start.texts(activity.coordinatorLayout).contains("[This network is already in the list]"));
        // The duplicate check is case-sensitive, so home is stored. The four items are the header,
        // two networks and the footer.
        activity.onWifiAdded("home");
        assertEquals(Arrays.asList("Home", "home"), storedSsids());
        assertEquals(4, activity.wifiAdapter.getItemCount());
    }

    @Test
    public void addsTheCurrentNetwork() {
        // Connected before start, so the neutral button in the add dialog adds Office.
        connectTo("Office");
        MainActivity activity = start();
        press(openAddDialog(activity), BUTTON_NEUTRAL);
        assertEquals(Arrays.asList("Office"), storedSsids());
        assertEquals("[Office]", Start.texts(row(activity, 1).findViewById(R.id.textViewTitle)));
    }

    @Test
    public void useCurrentWithNoKnownSsidAddsNothing() {
        // The platform's placeholder for an unknown SSID. getCurrentSsid turns it into null, so a
        // toast is shown and nothing is stored.
        connectTo("<unknown ssid>");
        MainActivity activity = start();
        press(openAddDialog(activity), BUTTON_NEUTRAL);
        assertEquals("Unable to get the SSID of the current network", ShadowToast.getTextOfLatestToast());
        assertTrue(store().getWifiList().isEmpty());
    }

    @Test
    public void changesANetworksMode() {
        storeNetworks("Home");
        MainActivity activity = start();
        // Row 1 is the first stored network; mode 1 is picked in its dialog.
        pickMode(activity, 1, "Sound mode for Home", 1);

        assertEquals(1, store().getWifiList().get(0).getMode());
        ImageButton button = modeButton(activity, 1);
        assertEquals(0x7f070088, iconOf(button));
        // getCurrent on the state-list background gives the unpressed drawable, a ColorDrawable
        // that must carry the silent color.
        assertEquals(app.getColor(R.color.silent),
                ((android.graphics.drawable.ColorDrawable) button.getBackground().getCurrent()).getColor());
        assertTrue(recheckSent());
    }

    @Test
    public void changesTheDefaultMode() {
        MainActivity activity = start();
        pickMode(activity, 0, "Default sound mode", 2);

        // The default mode is saved under DEFAULT_MODE and read through the int branch of
        // TypedPreferences.get.
        assertEquals(2, store().store.preferences.get("DEFAULT_MODE", int.class));
        assertEquals(0x7f07008a, iconOf(modeButton(activity, 0)));
        assertTrue(recheckSent());
    }

    @Test
    public void removesANetworkOnlyOnYes() {
        storeNetworks("Home", "Office");
        MainActivity activity = start();
        // A long click on a network row opens the remove dialog, whose message names the network.
        row(activity, 1).performLongClick();
        idle();
        AlertDialog dialog = dialog(activity, "remove_dialog");
        assertEquals("[Remove Home from the list?]", Start.texts(dialog.findViewById(android.R.id.message)));
        press(dialog, BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Home", "Office"), storedSsids());
        // Declining keeps both networks and sends no recheck.
        assertFalse(recheckSent());

        row(activity, 1).performLongClick();
        idle();
        press(dialog(activity, "remove_dialog"), BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Office"), storedSsids());
        assertEquals("[Office]", Start.texts(row(activity, 1).findViewById(R.id.textViewTitle)));
        // Three rows remain after removal: the header, Office and the footer.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
        assertTrue(recheckSent());
    }

    @Test
    public void removalReportsEachListedCopyAtItsOwnPosition() {
        // Home is stored twice. The rows are header 0, Home 1, Office 2, Home 3 and the footer 4.
        // Removing the first Home reports 1, which moves the second Home to row 2, so the expected
        // positions are 1 then 2.
        storeNetworks("Home", "Office", "Home");
        MainActivity activity = start();
        List<Integer> removed = new ArrayList<>();
        activity.wifiAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        activity.onRemoveConfirmed("Home");
        assertEquals(Arrays.asList(1, 2), removed);
    }

    @Test
    public void headerRowsFooterAndAModeOutsideTheRange() {
        storeNetworks("Home");
        MainActivity activity = start();
        // View types are 1 for the default-mode header, 0 for a network row and 2 for the footer.
        assertEquals(Arrays.asList(1, 0, 2), Arrays.asList(activity.wifiAdapter.getItemViewType(0),
                activity.wifiAdapter.getItemViewType(1), activity.wifiAdapter.getItemViewType(2)));
        ImageButton button = modeButton(activity, 1);
        Drawable icon = button.getDrawable();
        Drawable background = button.getBackground();
        // Mode 3 lies past the three modes, so updateButtonStyle must leave both the icon and the
        // background as they were.
        activity.wifiAdapter.updateButtonStyle(button, 3);
        assertSame(icon, button.getDrawable());
        assertSame(background, button.getBackground());
    }

    @Test
    public void permissionsAreAskedForInTurn() {
        // Denied so that start opens with the location explanation; its OK makes the request with
        // code 10.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        // Each explanation dialog is tagged with InfoDialog. followed by its message's string id.
        press(dialog(activity, "InfoDialog." + R.string.location_permission_explanation), BUTTON_POSITIVE);
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Feeding a grant back moves on to the Do Not Disturb explanation, whose OK opens the
        // notification policy settings.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        press(dialog(activity, "InfoDialog." + R.string.dnd_permission_explanation), BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        // Access is granted outside the activity. Pausing and resuming makes the activity check
        // again, which then shows the monitoring info; its OK turns the switch on and records the
        // service as started.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        controller.pause().resume();
        idle();
        press(dialog(activity, "InfoDialog." + R.string.wifi_monitoring_info), BUTTON_POSITIVE);
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchWifiMonitor)).isChecked());
        assertTrue(store().isMonitorServiceStarted());
    }

    @Test
    public void moreInfoShowsTheMonitoringDescription() {
        MainActivity activity = start();
        activity.findViewById(R.id.textViewMoreInfoWifiMonitoring).performClick();
        idle();
        String tag = "InfoDialog." + R.string.monitor_service_switch_description;
        AlertDialog dialog = dialog(activity, tag);
        assertEquals("Info", title(dialog));
        assertEquals("[" + app.getString(R.string.monitor_service_switch_description) + "]",
                Start.texts(dialog.findViewById(android.R.id.message)));
        press(dialog, BUTTON_POSITIVE);
        // After OK the fragment is removed, so its tag no longer finds it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void infoDialogDefaultsAndOkWithoutAListener() {
        // A bare AppCompatActivity hosts the dialog, so no listener is attached; OK must still
        // dismiss it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InfoDialog.Companion.show(InfoDialog.companion, host.getSupportFragmentManager(), R.string.info, 5, R.string.ok, 12);
        idle();
        InfoDialog fragment = (InfoDialog) host.getSupportFragmentManager().findFragmentByTag("InfoDialog." + R.string.info);
        assertEquals(Integer.valueOf(0), InfoDialog.getRequestCode2(fragment));
        assertEquals("Info", title((AlertDialog) fragment.getDialog()));
        press((AlertDialog) fragment.getDialog(), BUTTON_POSITIVE);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void storeReadsAbsentKeysAndKeepsTheFirstDefaultMode() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // With the ringer on vibrate and nothing stored, a fresh store answers false, an empty
        // list rather than null, and mode 2.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertFalse(store().isMonitorServiceStarted());
        assertTrue(store().getWifiList().isEmpty());
        assertEquals(2, store().getDefaultMode());
        // After the ringer changes to silent the default stays at 2, so the first default mode is
        // kept rather than read again.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertEquals(2, store().getDefaultMode());
    }
}
