package unnamed;

import android.os.Bundle;

import d.b.a.a_2;

import ui.dialog.InfoDialog;

/**
 * Reads one Integer argument of an InfoDialog; the index picks which.
 */
public final class DialogArgumentProvider extends d.b.b.g implements a_2 {

    /**
     * The index picks the key: 0 message, 1 request code, 2 title.
     */
    private static final String[] KEYS = {"arg_message", "ARG_REQUEST_CODE", "arg_title"};

    @Override
    public final Object a() {
        // A key missing from arguments that exist reads as 0. Only missing arguments give null.
        Bundle arguments = dialog.getArguments();
        // Null when the dialog has no arguments.
        return arguments == null ? null : Integer.valueOf(arguments.getInt(KEYS[index]));
    }

    public DialogArgumentProvider(int index, InfoDialog dialog) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;
    public final InfoDialog dialog;
}
