/*
 * A dialog button handler that only cancels the dialog. The RemoveDialog given to the constructor
 * is not stored.
 */
package ui.dialog;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListener(RemoveDialog removeDialog) {
    }
}
