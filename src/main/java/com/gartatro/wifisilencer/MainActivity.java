/*
 * Main screen listing saved Wi-Fi networks and their sound modes, backed by SettingsStore. Each
 * dialog callback updates the stored list, then mirrors the change in the adapter's own wifiList.
 * It notifies the adapter using row positions shifted by one for the header row, and asks
 * WifiMonitorService to recheck. Startup runs a permission chain: location explanation (tag 1),
 * then request code 10, then the DND explanation (tag 2). onResume may then offer tag 3, which
 * turns the monitor switch on.
 */
package com.gartatro.wifisilencer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.SettingsStore;
import ui.adapter.WifiListAdapter;
import ui.dialog.AddWifiDialog;
import ui.dialog.ChangeSettingsDialog;
import ui.dialog.InfoDialog;
import ui.dialog.RemoveDialog;
import app.wifi.core.util.ItemClickSupport;
import app.wifi.core.util.PermissionUtils;

import com.gartatro.wifisilencer.model.WifiData;
import com.gartatro.wifisilencer.services.WifiMonitorService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.wifisilencer.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class MainActivity extends AppCompatActivity
        implements
        AddWifiDialog.Listener,
        RemoveDialog.Listener,
        ChangeSettingsDialog.Listener,
        InfoDialog.Listener {

    /**
     * Anchor view for the duplicate-SSID Snackbar in onWifiAdded.
     */
    public CoordinatorLayout coordinatorLayout;
    /**
     * Assigned only when the RecyclerView exists. The callbacks keep its wifiList in step with the
     * stored list, and list index i is shown at adapter row i + 1 because row 0 is the header.
     */
    public WifiListAdapter wifiAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ArrayList<WifiData> wifiList = SettingsStore.getInstance(this).getWifiList();
            // The adapter gets three callbacks: a tap on the default-mode header, an edit of one
            // network, and a supplier that reads the default mode from the store each time it is
            // called.
            wifiAdapter = new WifiListAdapter(this, wifiList,
                    // On default mode click:
                    view -> {
                        // A null SSID marks this as the default-mode edit, which later sends
                        // onSettingsChanged into its null branch and writes DEFAULT_MODE.
                        DialogFragment dialog = ChangeSettingsDialog.newInstance(null,
                                SettingsStore.getInstance(this).getDefaultMode(),
                                true);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Show as dialog fragment
                        dialog.show(fragmentManager, "change_sound_mode_dialog");
                    },
                    // On edit listener:
                    wifiData -> {
                        // Passing the SSID lets onSettingsChanged find the entry again by name,
                        // and the current mode is passed along with it.
                        if (wifiData != null) {
                            DialogFragment dialog = ChangeSettingsDialog.newInstance(wifiData.getSsid(), wifiData.getMode(),
                                    false);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // Show as dialog fragment
                            dialog.show(fragmentManager, "change_sound_mode_dialog");
                        }
                    },
                    // Get default mode:
                    () -> SettingsStore.getInstance(this).getDefaultMode());

            recyclerView.setAdapter(wifiAdapter);

            // Reuses an ItemClickSupport already kept in the view's tag if one exists, otherwise
            // constructs a new one.
            ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
            if (itemClickSupport == null) {
                itemClickSupport = new ItemClickSupport(recyclerView);
            }
            // Only rows whose view type is 0 open the remove dialog. Row p maps to wifiList index
            // p - 1, so a long press on row 3 removes entry 2. Returning true consumes the long
            // press, and false lets it pass on.
            itemClickSupport.onItemLongClickListener = (recyclerViewP, position, v) -> {
                if (wifiAdapter.getItemViewType(position) == 0) {
                    // Position 0 holds the header
                    String ssid = wifiAdapter.wifiList.get(position - 1).getSsid();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    RemoveDialog removeDialog = new RemoveDialog();
                    Bundle arguments = new Bundle();
                    arguments.putString("ssid", ssid);
                    removeDialog.setArguments(arguments);
                    // Show as dialog fragment
                    removeDialog.show(fragmentManager, "remove_dialog");
                    return true;
                }
                return false;
            };
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(view -> {
                DialogFragment dialog = new AddWifiDialog();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Show as dialog fragment
                dialog.show(fragmentManager, "add_dialog");
            });
        }

        SwitchCompat monitorSwitch = findViewById(R.id.switchWifiMonitor);
        // The initial state is set before the listener is attached, so restoring it here neither
        // starts nor stops the service.
        monitorSwitch.setChecked(SettingsStore.getInstance(this).isMonitorServiceStarted());
        // Fires only on an actual change of state. The tag 3 confirmation calls setChecked(true),
        // so it reaches this listener and starts the monitor only if the switch was off.
        monitorSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                WifiMonitorService.Companion.startMonitor(this);
            } else {
                WifiMonitorService.Companion.stopMonitor(this);
            }
        });

        View infoClick = findViewById(R.id.textViewMoreInfoWifiMonitoring);
        infoClick.setOnClickListener(button -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            InfoDialog.Companion.show(InfoDialog.companion, fragmentManager,
                    R.string.monitor_service_switch_description, 0, 0, 12);
        });

        // Without fine location, the tag 1 explanation comes first, and confirming it requests the
        // permission with code 10. With location already granted, the flow goes straight to the
        // DND check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            InfoDialog.show(getSupportFragmentManager(),
                    R.string.location_permission_explanation,
                    1);
        } else {
            promptDndAccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 is the request made for tag 1. The DND prompt follows whether or not the
        // permission was granted.
        if (requestCode == 10) {
            promptDndAccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from system settings. While DND access is
        // granted and the monitor is not started, the tag 3 offer appears each time.
        if (!SettingsStore.getInstance(this).isMonitorServiceStarted() &&
                PermissionUtils.hasDndAccess(this)) {
            InfoDialog.show(getSupportFragmentManager(),
                    R.string.wifi_monitoring_info,
                    3);
        }
    }

    /**
     * Shows the tag 2 explanation only when DND access is missing. Confirming it leads to
     * PermissionUtils.requestDndAccess.
     */
    public final void promptDndAccess() {
        if (!PermissionUtils.hasDndAccess(this)) {
            InfoDialog.show(getSupportFragmentManager(),
                    R.string.dnd_permission_explanation,
                    2);
        }
    }

    @Override
    public void onWifiAdded(String ssid) {
        // TextUtils.isEmpty also covers null, so blank input is ignored without a message.
        if (!TextUtils.isEmpty(ssid)) {
            SettingsStore settingsStore = SettingsStore.getInstance(this);
            boolean exists = false;
            // The duplicate test is an exact, case-sensitive match. A repeated SSID only shows the
            // Snackbar and saves nothing.
            for (WifiData storedWifi : settingsStore.getWifiList()) {
                if (ssid.equals(storedWifi.getSsid())) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.add_already_exists_error, Snackbar.LENGTH_SHORT);
                // Show the snackbar
                snackbar.show();
                return;
            }
            SettingsStore store = SettingsStore.getInstance(this);
            // A new entry takes the current date and the default mode in force at this moment.
            // Later default changes do not alter it.
            WifiData wifiData = new WifiData(ssid, new Date(), store.getDefaultMode());
            ArrayList<WifiData> list = store.getWifiList();
            list.add(wifiData);
            // Persists through the store's inner saver, then appends the same entry to the adapter
            // list.
            store.store.saveWifiList(list);
            wifiAdapter.wifiList.add(wifiData);
            // Position 0 holds the header, so the new item sits at the list size
            int size = wifiAdapter.wifiList.size();
            // Worked example: with two entries already shown, the new one makes size 3 and lands
            // at row 3, after the header and rows 1 and 2.
            wifiAdapter.notifyItemRangeInserted(size, 1);
            // Lets the monitor service re-evaluate the current network against the updated list.
            WifiMonitorService.Companion.sendRecheck(this);
        }
    }

    @Override
    public void onRemoveConfirmed(String ssid) {
        SettingsStore settingsStore = SettingsStore.getInstance(this);
        ArrayList<WifiData> list = settingsStore.getWifiList();
        // Breaking right after list.remove is required: continuing a for-each loop after a
        // structural change would throw ConcurrentModificationException. Only the first stored
        // match is removed.
        for (WifiData storedWifi : list) {
            if (ssid.equals(storedWifi.getSsid())) {
                list.remove(storedWifi);
                settingsStore.store.saveWifiList(list);
                break;
            }
        }
        // Removes every adapter entry with this SSID. For [A, B, C] with B removed: A leaves index
        // at 1, B is removed and row 2 is notified, and C then raises index to 2.
        Iterator<WifiData> iterator = wifiAdapter.wifiList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getSsid(), ssid)) {
                iterator.remove();
                // Removed rows are not counted, so index stays the removed row's position.
                wifiAdapter.notifyItemRangeRemoved(index + 1, 1);
                continue;
            }
            index++;
        }
        WifiMonitorService.Companion.sendRecheck(this);
    }

    @Override
    public void onSettingsChanged(String ssid, int mode) {
        // A non-null SSID edits one network. Null comes from the header dialog and changes the
        // default mode.
        if (ssid != null) {
            WifiData foundWifi = null;
            for (WifiData wifiModeOptimusNut : wifiAdapter.wifiList) {
                if (TextUtils.equals(wifiModeOptimusNut.getSsid(), ssid)) {
                    foundWifi = wifiModeOptimusNut;
                    break;
                }
            }

            // An SSID that is not in the adapter list is ignored entirely. Nothing is saved and no
            // recheck is sent.
            if (foundWifi != null) {
                SettingsStore settingsStore = SettingsStore.getInstance(this);
                String foundSsid = foundWifi.getSsid();
                ArrayList<WifiData> list = settingsStore.getWifiList();
                // Updates and saves the stored entry, then sets the same mode on the adapter's
                // entry so the row shows it.
                for (WifiData storedWifi : list) {
                    if (foundSsid.equals(storedWifi.getSsid())) {
                        storedWifi.setMode(mode);
                        settingsStore.store.saveWifiList(list);
                        break;
                    }
                }
                foundWifi.setMode(mode);
                WifiMonitorService.Companion.sendRecheck(this);
                String changedSsid = foundWifi.getSsid();
                // Entry index i is refreshed at row i + 1; for example, the entry at index 2
                // refreshes row 3.
                int size = wifiAdapter.wifiList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(wifiAdapter.wifiList.get(i).getSsid(), changedSsid)) {
                        wifiAdapter.notifyItemChanged(i + 1);
                        return;
                    }
                }
            }
        } else {
            // Writes the boxed mode straight into preferences under DEFAULT_MODE. Refreshing row 0
            // makes the header call the supplier again, while existing entries keep their own
            // modes.
            SettingsStore.getInstance(this).store.preferences.put("DEFAULT_MODE", Integer.valueOf(mode));
            WifiMonitorService.Companion.sendRecheck(this);
            wifiAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onConfirmed(int tag) {
        // Tag 1 requests location with code 10, tag 2 opens the DND access request, and tag 3
        // turns the monitor switch on. Any other tag does nothing.
        if (tag == 1) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    10);
        } else if (tag == 2) {
            PermissionUtils.requestDndAccess(this);
        } else if (tag == 3) {
            SwitchCompat monitorSwitch = findViewById(R.id.switchWifiMonitor);
            monitorSwitch.setChecked(true);
        }
    }
}
