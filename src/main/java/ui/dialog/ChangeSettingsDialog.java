/*
 * A single-choice dialog that picks a sound mode, either for one network or as the default.
 * newInstance puts the SSID, current mode and default flag into the fragment arguments, and
 * onCreateDialog reads them back from there. That way they survive the fragment being recreated.
 * OK reports the checked row to Listener, which is looked up on the target fragment first and then
 * on the host context.
 */
package ui.dialog;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.wifi.silencer.util.WifiModeDefaults;

import com.wifisilencer.R;

public class ChangeSettingsDialog extends DialogFragment {

    public interface Listener {
        void onSettingsChanged(String ssid, int type);
    }

    /**
     * Used only as the log tag in onAttach.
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
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String ssid = bundle.getString(ARG_SSID);
        // getInt gives 0 when the argument is missing, which preselects the first mode.
        int currentType = bundle.getInt(ARG_CURRENT_TYPE);
        boolean isDefault = bundle.getBoolean(ARG_IS_DEFAULT);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (isDefault) {
            builder.setTitle(R.string.sound_mode_default);
        } else {
            // The sound_mode resource is a format string whose placeholder takes the SSID.
            String message = String.format(getString(R.string.sound_mode), ssid);
            builder.setTitle(message);
        }

        // modeNames holds string resource IDs, so a mode value is its index in that array.
        // currentType selects which row starts out checked.
        int[] modeValues = WifiModeDefaults.modeNames;
        CharSequence labels[] = new String[modeValues.length];
        for (int i = 0; i < modeValues.length; i++)
            labels[i] = getString(modeValues[i]);
        // A null item listener means a tap only moves the check. The choice is read when OK is
        // pressed.
        builder.setSingleChoiceItems(labels, currentType, null);

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The checked index is sent as the mode. If no row is checked, for example when
            // currentType is out of range, ListView returns INVALID_POSITION (-1).
            int type = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            if (listener != null) {
                listener.onSettingsChanged(ssid, type);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A target fragment that implements Listener takes precedence over the activity. If
        // neither implements it, only an error is logged and OK calls nothing.
        Fragment target = getTargetFragment();
        if (target instanceof Listener) {
            listener = (Listener)target;
        }
        else {
            try {
                listener = (Listener)context;
            }
            catch (ClassCastException e) {
                Log.e(TAG, "onAttach: Context is not instance of ChangeSettingsDialog.Listener");
            }
        }
    }
}
