/*
 * Handles a click on one of two screens, where mode decides both how the activity is cast and how
 * payload is read. In mode 0, payload is a Dialog: the complication screen's selected face is
 * applied and the dialog is dismissed. In any other mode, payload is the bottom-left slot's
 * dropdown adapter: the other three shortcut dropdowns close and bottomLeftIndex becomes its
 * selection. A payload of the wrong type for the mode fails with ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.ColorDropdownAdapter;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/**
 * Click handler whose payload is a dialog on the complication screen (mode 0)
 * or the third slot's adapter on the shortcut screen.
 */
public final class DialogOrAdapterClickListener implements View.OnClickListener {

    public final int mode;

    public final SucculentBaseActivity activity;

    /**
     * Typed as Object because it holds a Dialog in mode 0 and a ColorDropdownAdapter in every
     * other mode.
     */
    public final Object payload;

    public DialogOrAdapterClickListener(SucculentBaseActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SucculentBaseActivity complicationActivity = (SucculentComplicationActivity) activity;
                Dialog dialog = (Dialog) payload;
                complicationActivity.applyWatchFace(complicationActivity.selectedWatchFace);
                dialog.dismiss();
                return;
            }
            default: {
                SucculentShortcutActivity shortcutActivity = (SucculentShortcutActivity) activity;
                ColorDropdownAdapter adapter = (ColorDropdownAdapter) payload;
                // The bottom-left dropdown is left as it is; only the other three are closed.
                shortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
                shortcutActivity.getBinding().topRightDropdown.dismissDropDown();
                shortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
                // Copies the saved index before notifyDataSetChanged, so the adapter redraws with
                // it; e.g. bottomLeftIndex 2 gives selectedPosition 2.
                adapter.selectedPosition = shortcutActivity.bottomLeftIndex;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
