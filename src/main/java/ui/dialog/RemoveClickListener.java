/*
 * Positive-button handler of RemoveDialog. It reports the SSID it was built with to the dialog's
 * listener.
 */
package ui.dialog;

import android.content.DialogInterface;

public class RemoveClickListener implements DialogInterface.OnClickListener {

    public final RemoveDialog dialog;
    public final String ssid;

    public RemoveClickListener(RemoveDialog removeDialog, String ssid) {
        this.dialog = removeDialog;
        this.ssid = ssid;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is read at click time. After onDetach has cleared it, the click reports
        // nothing.
        if (RemoveDialog.getListener(this.dialog) != null) {
            RemoveDialog.getListener(this.dialog).onRemoveConfirmed(ssid);
        }
    }
}
