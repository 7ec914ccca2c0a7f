/*
 * The OK handler of InfoDialog. It calls onConfirmed only when the dialog gives a non-null request
 * code and a non-null listener. Only null skips the call, so code 0 (NO_REQUEST_CODE) still
 * reaches the listener.
 */
package ui.dialog;

import android.content.DialogInterface;

public final class InfoDialogClickListener implements DialogInterface.OnClickListener {

    public final InfoDialog dialog;

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i) {
        Integer requestCode = InfoDialog.getRequestCode2(dialog);
        if (requestCode != null) {
            int code = requestCode;
            InfoDialog.Listener listener = InfoDialog.getListener2(this.dialog);
            if (listener != null) {
                listener.onConfirmed(code);
            }
        }
        // Dismissal runs whether or not the listener was called.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    public InfoDialogClickListener(InfoDialog dialog) {
        this.dialog = dialog;
    }
}
