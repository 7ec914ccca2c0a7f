package ui.dialog;

import a.k.a.d_2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.wifi.silencer.util.WifiSsidReader;

import com.wifisilencer.R;

/**
 * Dialog that returns an SSID either typed in by the user or read from the current connection.
 */
public class AddWifiDialog extends d_2 {

    public interface Listener {
        void onWifiAdded(String ssid);
    }

    public EditText ssidInput;
    public Listener listener;

    @Override
    public Dialog g(Bundle savedInstanceState) {
        a.b.a.k.a_2 builder = new a.b.a.k.a_2(g());
        LayoutInflater inflater = g().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_add_wifi, null);
        ssidInput = contentView.findViewById(R.id.editTextSSID);

        AlertController.a_2 params = builder.a_5;
        params.z = contentView;
        params.y = 0;
        // Turned off so that input does not sit under the keyboard.
        params.E = false;
        builder.b(R.string.add, (dialog, which) -> {
            if (listener != null) {
                // Text is passed through as typed, even when empty; the listener has to check it.
                listener.onWifiAdded(ssidInput.getText().toString());
            }
        })
            .a(R.string.cancel, (dialog, which) -> AddWifiDialog.this.ea.cancel());

        /* Neutral button adds the SSID of the currently connected network */
        DialogInterface.OnClickListener neutralListener = (dialog, which) -> {
            // The fragment may already be detached when the button fires, so there would be no
            // context to read the SSID from.
            if (AddWifiDialog.this.g() != null) {
                String ssid = WifiSsidReader.getCurrentSsid(AddWifiDialog.this.g());
                // An empty or null SSID shows a toast and adds nothing.
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(AddWifiDialog.this.g(), R.string.unable_get_ssid, Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        listener.onWifiAdded(ssid);
                    }
                }
            }
        };
        params.o = params.a.getText(R.string.use_current);
        params.q = neutralListener;

        a.b.a.k alertDialog = builder.a();
        return alertDialog;
    }

    @Override
    public void y() {
        super.y();
        // Cleared on detach so the dialog keeps no reference to the old activity.
        listener = null;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            // The host activity must implement Listener, otherwise attaching fails with a clear
            // message.
            listener = (Listener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AddWifiDialog.Listener");
        }
    }
}
