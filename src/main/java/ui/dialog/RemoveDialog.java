/*
 * A yes/no confirmation for removing the network named by the "ssid" argument. Yes goes through
 * RemoveClickListener to Listener.onRemoveConfirmed, and No cancels through CancelClickListener.
 * The listener comes from the host activity in onAttach and is cleared in onDetach.
 */
package ui.dialog;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.wifisilencer.R;

import java.util.Locale;

public class RemoveDialog extends DialogFragment {

    public interface Listener {
        void onRemoveConfirmed(String ssid);
    }

    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects arguments that contain "ssid". A missing value is passed to String.format as
        // null.
        String ssid = getArguments().getString("ssid");

        // confirm_remove is a format string whose placeholder takes the SSID. It is formatted with
        // the device's default locale.
        String message = String.format(Locale.getDefault(), getString(R.string.confirm_remove), ssid);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder
            .setPositiveButton(R.string.yes, new RemoveClickListener(this, ssid))
            .setNegativeButton(R.string.no, new CancelClickListener(this));

        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement Listener, or attaching fails with a
            // ClassCastException.
            listener = (Listener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement RemoveDialog.Listener");
        }
    }

    /**
     * Static accessor through which RemoveClickListener reads the current listener.
     */
    public static Listener getListener(RemoveDialog removeDialog) {
        return removeDialog.listener;
    }
}
