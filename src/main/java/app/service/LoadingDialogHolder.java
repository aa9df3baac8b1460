package app.service;

import android.app.Dialog;

/** Holds the loading dialog that a phone screen shows while the watch loads a face. */
public final class LoadingDialogHolder {

    public Dialog dialog;

    public LoadingDialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
