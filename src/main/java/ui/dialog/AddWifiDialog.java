/*
 * Asks for a network name and hands it to the host activity through Listener. The positive button
 * sends the typed text. The neutral button reads the SSID of the current connection through
 * WifiSsidReader and sends that, or shows a toast when none is found. The listener is taken from
 * the activity in onAttach and cleared in onDetach.
 */
package ui.dialog;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.wifi.silencer.util.WifiSsidReader;

import com.wifisilencer.R;

public class AddWifiDialog extends DialogFragment {

    public interface Listener {
        void onWifiAdded(String ssid);
    }

    public EditText ssidInput;
    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated with no parent because AlertDialog gives the view its own
        // container.
        View contentView = inflater.inflate(R.layout.dialog_add_wifi, null);
        ssidInput = contentView.findViewById(R.id.editTextSSID);

        builder.setView(contentView);
        builder.setPositiveButton(R.string.add, (dialog, which) -> {
            if (listener != null) {
                // The text is passed on as typed, even when it is empty.
                listener.onWifiAdded(ssidInput.getText().toString());
            }
        })
            .setNegativeButton(R.string.cancel, (dialog, which) -> AddWifiDialog.this.getDialog().cancel());

        /* Neutral button adds the SSID of the currently connected network */
        DialogInterface.OnClickListener neutralListener = (dialog, which) -> {
            // After the dialog detaches, getActivity() returns null and this click does nothing.
            if (AddWifiDialog.this.getActivity() != null) {
                String ssid = WifiSsidReader.getCurrentSsid(AddWifiDialog.this.getActivity());
                // TextUtils.isEmpty treats null and "" alike. Both show the toast and leave the
                // listener uncalled.
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(AddWifiDialog.this.getActivity(), R.string.unable_get_ssid, Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        listener.onWifiAdded(ssid);
                    }
                }
            }
        };
        builder.setNeutralButton(R.string.use_current, neutralListener);

        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field drops the reference to the departing activity. The null checks in the
        // button handlers then skip the callback.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement Listener. Otherwise attaching fails with a
            // ClassCastException that names the context.
            listener = (Listener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AddWifiDialog.Listener");
        }
    }
}
