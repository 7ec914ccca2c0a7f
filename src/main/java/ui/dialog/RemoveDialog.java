package ui.dialog;

import a.k.a.d_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.wifisilencer.R;

import java.util.Locale;

/**
 * Asks the user to confirm removing the SSID stored under the "ssid" argument.
 */
public class RemoveDialog extends d_2 {

    public interface Listener {
        void onRemoveConfirmed(String ssid);
    }

    public Listener listener;

    @Override
    public Dialog g(Bundle savedInstanceState) {
        // Throws if the dialog was shown without arguments.
        String ssid = g.getString("ssid");

        // The confirm text is a format string with one slot for the SSID.
        String message = String.format(Locale.getDefault(), a(R.string.confirm_remove), ssid);

        a.b.a.k.a_2 builder = new a.b.a.k.a_2(g());
        builder.a_5.h = message;
        builder
            .b(R.string.yes, new RemoveClickListener(this, ssid))
            .a(R.string.no, new CancelClickListener(this));

        return builder.a();
    }

    @Override
    public void y() {
        super.y();
        // Cleared on detach so the host activity is not held after it goes away.
        listener = null;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            // The host activity must implement Listener, otherwise attaching fails.
            listener = (Listener)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement RemoveDialog.Listener");
        }
    }

    public static Listener getListener(RemoveDialog removeDialog) {
        return removeDialog.listener;
    }
}
