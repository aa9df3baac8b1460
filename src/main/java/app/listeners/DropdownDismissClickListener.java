/*
 * Runs when a slot's dropdown field is clicked. It closes the other slots' dropdowns on the same
 * screen, then copies that slot's saved index into the adapter and notifies it, so the list shows
 * the stored choice. Mode 0 is the complication screen, where only the second complication
 * dropdown closes and firstComplicationIndex is used. Any other mode is the shortcut screen, where
 * the top-right, bottom-left and bottom-right dropdowns close and topLeftIndex is used.
 */
package app.listeners;

import android.view.View;

import app.ui.ColorDropdownAdapter;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/** Click on the first slot's dropdown: closes the other dropdowns and marks the first slot's choice in the adapter. */
public final class DropdownDismissClickListener implements View.OnClickListener {

    public final int mode;

    public final SucculentBaseActivity activity;

    public final ColorDropdownAdapter adapter;

    public DropdownDismissClickListener(SucculentBaseActivity activity, ColorDropdownAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SucculentComplicationActivity complicationActivity = (SucculentComplicationActivity) activity;
                complicationActivity.getBinding().secondComplicationDropdown.dismissDropDown();
                // selectedPosition is set before notifyDataSetChanged, because the notify is what
                // makes the adapter redraw with the new value.
                adapter.selectedPosition = complicationActivity.firstComplicationIndex;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                SucculentShortcutActivity shortcutActivity = (SucculentShortcutActivity) activity;
                shortcutActivity.getBinding().topRightDropdown.dismissDropDown();
                shortcutActivity.getBinding().bottomLeftDropdown.dismissDropDown();
                shortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
                // Without this reset the adapter keeps whatever selectedPosition it was last
                // given; e.g. topLeftIndex 4 gives selectedPosition 4.
                adapter.selectedPosition = shortcutActivity.topLeftIndex;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
