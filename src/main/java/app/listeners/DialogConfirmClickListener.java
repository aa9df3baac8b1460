/*
 * Confirm button for a dialog on one of two screens, chosen by mode. Mode 0 saves the complication
 * choices along with the checkbox state, and any other mode applies the shortcut screen's selected
 * watch face. Both then dismiss the dialog passed in at construction. The activity must match the
 * mode or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/** Confirm button of a dialog: applies the current choice and closes the dialog. */
public final class DialogConfirmClickListener implements View.OnClickListener {

    public final int mode;

    public final SucculentBaseActivity activity;

    public final Dialog dialog;

    public DialogConfirmClickListener(SucculentBaseActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SucculentComplicationActivity complicationActivity = (SucculentComplicationActivity) activity;
                // The checkbox is read at click time, so its latest state is what gets saved.
                complicationActivity.saveComplications(complicationActivity.getBinding().complicationCheckBox.isChecked());
                // The dismiss comes after the save, so if saveComplications throws, the dialog
                // stays open.
                dialog.dismiss();
                return;
            }
            default: {
                SucculentBaseActivity shortcutActivity = (SucculentShortcutActivity) activity;
                // selectedWatchFace is read at click time, so the face selected last before
                // confirming is the one applied.
                shortcutActivity.applyWatchFace(shortcutActivity.selectedWatchFace);
                dialog.dismiss();
                return;
            }
        }
    }
}
