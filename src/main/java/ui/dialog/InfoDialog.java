/*
 * A non-cancelable message dialog with a title, a message and one OK button. Companion.show stores
 * int resource IDs for these in the arguments. Title, message, request code and listener are each
 * held in a d.c_2 made from a provider object. Readers cast that to d.d_2 and call a(). OK is
 * handled by InfoDialogClickListener, which passes the request code to the listener and then
 * dismisses.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wifisilencer.R;

import java.util.HashMap;

public final class InfoDialog extends DialogFragment {

    /* Handles confirmation */
    public interface Listener {
        void onConfirmed(int code);
    }

    /**
     * Each DialogArgumentProvider gets its own index. The listener field uses
     * InfoDialogListenerProvider instead.
     */
    public final d.c_2 titleArg = b.e.a.a.d.d.a.b_2.a(new unnamed.DialogArgumentProvider(2, this));
    public final d.c_2 messageArg = b.e.a.a.d.d.a.b_2.a(new unnamed.DialogArgumentProvider(0, this));
    public final d.c_2 requestCodeArg = b.e.a.a.d.d.a.b_2.a(new unnamed.DialogArgumentProvider(1, this));
    public final d.c_2 listenerArg = b.e.a.a.d.d.a.b_2.a(new InfoDialogListenerProvider(this));
    private static final int NO_REQUEST_CODE = 0;

    /**
     * The static block fills this with four entries, in order title, message, requestCode and
     * listener. Each entry holds the property name and its getter signature.
     */
    public static final d.d.f[] properties;
    public HashMap viewCache;
    public static final Companion companion;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Integer title = (Integer) ((d.d_2) titleArg).a();
        Integer message = (Integer) ((d.d_2) messageArg).a();

        Dialog dialog;
        // If the title or message is null, or no activity is attached, a plain themed Dialog is
        // returned instead. It has no OK button and triggers no callback.
        if (title != null && message != null && activity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // The Integer values unbox into the resource-ID overloads of setTitle and setMessage.
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton(R.string.ok, new InfoDialogClickListener(this));
            dialog = alertDialogBuilder.create();
        } else {
            dialog = new Dialog(requireContext(), getTheme());
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // viewCache may never have been created, so it is cleared only when present.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Always uses R.string.info as the title. option becomes the request code.
     */
    public static final void show(FragmentManager fragmentManager, int messageRes, int option) {
        companion.show(fragmentManager, messageRes, option, R.string.info);
    }

    static {
        d.d.f[] tmp = new d.d.f[4];
        d.b.b.h property = new d.b.b.h(d.b.b.j.a(InfoDialog.class), "title", "getTitle()Ljava/lang/Integer;");
        d.b.b.j.a.a(property);
        tmp[0] = property;
        property = new d.b.b.h(d.b.b.j.a(InfoDialog.class), "message", "getMessage()Ljava/lang/Integer;");
        d.b.b.j.a.a(property);
        tmp[1] = property;
        property = new d.b.b.h(d.b.b.j.a(InfoDialog.class), "requestCode", "getRequestCode()Ljava/lang/Integer;");
        d.b.b.j.a.a(property);
        tmp[2] = property;
        property = new d.b.b.h(d.b.b.j.a(InfoDialog.class), "listener",
                "getListener()Lcom/gartatro/wifisilencer/ui/dialogs/InfoDialog$Listener;");
        d.b.b.j.a.a(property);
        tmp[3] = property;
        properties = tmp;
        companion = new Companion(null);
    }

    public static final class Companion {

        public Companion(d.b.b.d_2 marker) {
        }

        public final void show(FragmentManager fragmentManager, int messageRes, int optionResult, int titleRes) {
            if (fragmentManager == null) {
                d.b.b.f.a("fragmentManager");
                throw null;
            }
            InfoDialog fragment = new InfoDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("arg_title", titleRes);
            bundle.putInt("arg_message", messageRes);
            bundle.putInt("ARG_REQUEST_CODE", optionResult);
            fragment.setArguments(bundle);
            // Tags are per message: message ID 42 gives "InfoDialog.42".
            String tag = "InfoDialog." + messageRes;
            fragment.show(fragmentManager, tag);
        }

        /**
         * Bits in mask replace arguments with defaults. Bit 4 sets the request code to
         * NO_REQUEST_CODE (0) and bit 8 sets the title to R.string.info. For example, mask 12
         * replaces both, and mask 0 keeps the caller's values.
         */
        public static void show(InfoDialog.Companion companion, FragmentManager fragmentManager, int messageRes, int optionResult, int titleRes, int mask) {
            if ((mask & 4) != 0) {
                optionResult = InfoDialog.NO_REQUEST_CODE;
            }

            if ((mask & 8) != 0) {
                titleRes = R.string.info;
            }

            companion.show(fragmentManager, messageRes, optionResult, titleRes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so OK is the only way out of
        // the AlertDialog form.
        setCancelable(false);
    }

    /**
     * Static readers used by InfoDialogClickListener to reach the listener and request code.
     */
    public static final Listener getListener2(InfoDialog dialog) {
        d.c_2 listenerArg = dialog.listenerArg;
        return (Listener) ((d.d_2) listenerArg).a();
    }

    public static final Integer getRequestCode2(InfoDialog dialog) {
        d.c_2 requestCodeArg = dialog.requestCodeArg;
        return (Integer) ((d.d_2) requestCodeArg).a();
    }
}
