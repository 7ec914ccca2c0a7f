/*
 * Gives InfoDialog its listener. It returns the dialog's current Context when that Context
 * implements InfoDialog.Listener, and null otherwise, including when there is no Context.
 */
package ui.dialog;

import android.content.Context;

import d.b.a.a_2;

public final class InfoDialogListenerProvider extends d.b.b.g implements a_2 {

    @Override
    public final Object a() {
        Context context = infoDialog.getContext();
        // The context is looked up when a() is called, not when the provider is built.
        return (InfoDialog.Listener) (!(context instanceof InfoDialog.Listener) ? null : context);
    }

    public InfoDialogListenerProvider(InfoDialog dialog) {
        super(0);
        this.infoDialog = dialog;
    }

    public final InfoDialog infoDialog;
}
