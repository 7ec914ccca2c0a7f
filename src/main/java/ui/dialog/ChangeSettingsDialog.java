package ui.dialog;

import a.k.a.d_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.wifi.silencer.util.WifiModeDefaults;

import com.wifisilencer.R;

/**
 * Single-choice dialog for setting the sound mode of one network, or the default mode when
 * isDefault is true.
 */
public class ChangeSettingsDialog extends d_2 {

    public interface Listener {
        void onSettingsChanged(String ssid, int type);
    }

    /**
     * Log tag only.
     */
    public static final String TAG = "l";
    private static final String ARG_SSID = "ARG_SSID";
    private static final String ARG_CURRENT_TYPE = "ARG_CURRENT_TYPE";
    private static final String ARG_IS_DEFAULT = "ARG_IS_DEFAULT";

    public Listener listener;

    public static ChangeSettingsDialog newInstance(String ssid, int wifiType, boolean isDefault) {
        ChangeSettingsDialog fragment = new ChangeSettingsDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SSID, ssid);
        args.putInt(ARG_CURRENT_TYPE, wifiType);
        args.putBoolean(ARG_IS_DEFAULT, isDefault);
        fragment.f(args);
        return fragment;
    }

    @Override
    public Dialog g(Bundle savedInstanceState) {
        Bundle bundle = this.g;
        String ssid = bundle.getString(ARG_SSID);
        int currentType = bundle.getInt(ARG_CURRENT_TYPE);
        boolean isDefault = bundle.getBoolean(ARG_IS_DEFAULT);

        a.b.a.k.a_2 builder = new a.b.a.k.a_2(g());

        if (isDefault) {
            AlertController.a_2 params = builder.a_5;
            params.f = params.a.getText(R.string.sound_mode_default);
        } else {
            // The title format has one slot for the SSID.
            String message = String.format(a(R.string.sound_mode), ssid);
            builder.a_5.f = message;
        }

        // Labels follow the order of modeNames, so a checked index is taken directly as the mode
        // type.
        int[] modeValues = WifiModeDefaults.modeNames;
        CharSequence labels[] = new String[modeValues.length];
        for (int i = 0; i < modeValues.length; i++)
            labels[i] = a(modeValues[i]);
        AlertController.a_2 params = builder.a_5;
        params.v = labels;
        params.x = null;
        // Preselects the current mode; this needs the mode number to equal its index in the label
        // list.
        params.I = currentType;
        params.H = true;

        builder.b(R.string.ok, (dialog, which) -> {
            // The checked row is read when OK is pressed, so changing the selection alone reports
            // nothing.
            int type = ((a.b.a.k) dialog).c.g.getCheckedItemPosition();
            if (listener != null) {
                listener.onSettingsChanged(ssid, type);
            }
        });
        // Cancel only closes the dialog.
        builder.a(R.string.cancel, null);
        return builder.a();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // A target fragment that implements Listener wins over the host activity.
        Fragment target = this.v;
        if (target instanceof Listener) {
            listener = (Listener)target;
        }
        else {
            try {
                listener = (Listener)context;
            }
            catch (ClassCastException e) {
                // Unlike the other dialogs this only logs, so listener stays null and OK reports
                // nothing.
                Log.e(TAG, "onAttach: Context is not instance of ChangeSettingsDialog.Listener");
            }
        }
    }
}
