/*
 * Opens the second slot's dropdown and brings the adapter in line with it. Mode 0 closes the first
 * complication dropdown and shows the second. Any other mode closes the top-left, bottom-left and
 * bottom-right shortcut dropdowns and shows the top-right one. Each branch then copies that slot's
 * saved index into the adapter's selectedPosition and notifies it. The activity must be the screen
 * matching the mode, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.ui.ColorDropdownAdapter;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/** Opens the second slot's dropdown, closes the others and marks the second slot's choice in the adapter. */
public final class DropdownToggleClickListener implements View.OnClickListener {

    public final int mode;

    public final SucculentBaseActivity activity;

    public final ColorDropdownAdapter adapter;

    public DropdownToggleClickListener(SucculentBaseActivity activity, ColorDropdownAdapter adapter, int mode) {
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
                // The first dropdown is closed before the second is shown, so the two are not left
                // open together.
                complicationActivity.getBinding().secondComplicationDropdown.showDropDown();
                // Written after showDropDown; notifyDataSetChanged then redraws the list now
                // showing with the stored second choice.
                adapter.selectedPosition = complicationActivity.secondComplicationIndex;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                SucculentShortcutActivity shortcutActivity = (SucculentShortcutActivity) activity;
                shortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
                // Of the four shortcut dropdowns, only the top-right one is shown; the other three
                // are dismissed whether or not they were open.
                shortcutActivity.getBinding().topRightDropdown.showDropDown();
                shortcutActivity.getBinding().bottomLeftDropdown.dismissDropDown();
                shortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
                adapter.selectedPosition = shortcutActivity.topRightIndex;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
