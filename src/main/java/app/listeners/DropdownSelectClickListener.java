/*
 * Runs when the second slot's dropdown field is clicked. It closes the other slots' dropdowns on
 * the same screen, writes that slot's saved index into the adapter, then notifies it. Mode 0 is
 * the complication screen: only the first complication dropdown closes, and
 * secondComplicationIndex is used. Any other mode is the shortcut screen: the top-left,
 * bottom-left and bottom-right dropdowns close, and topRightIndex is used. It never opens the
 * clicked dropdown; DropdownToggleClickListener does the same work and also calls showDropDown.
 */
package app.listeners;

import android.view.View;

import app.ui.ColorDropdownAdapter;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/** Click on the second slot's dropdown: closes the other dropdowns and marks the second slot's choice in the adapter. */
public final class DropdownSelectClickListener implements View.OnClickListener {

    public final int mode;

    public final SucculentBaseActivity activity;

    public final ColorDropdownAdapter adapter;

    public DropdownSelectClickListener(SucculentBaseActivity activity, ColorDropdownAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SucculentComplicationActivity complicationActivity = (SucculentComplicationActivity) activity;
                complicationActivity.getBinding().firstComplicationDropdown.dismissDropDown();
                // Set before notifying so the redraw shows the stored second choice; e.g.
                // secondComplicationIndex 1 gives selectedPosition 1.
                adapter.selectedPosition = complicationActivity.secondComplicationIndex;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                SucculentShortcutActivity shortcutActivity = (SucculentShortcutActivity) activity;
                // The top-right dropdown itself is left as it is; only the three others are
                // closed.
                shortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
                shortcutActivity.getBinding().bottomLeftDropdown.dismissDropDown();
                shortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
                adapter.selectedPosition = shortcutActivity.topRightIndex;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
