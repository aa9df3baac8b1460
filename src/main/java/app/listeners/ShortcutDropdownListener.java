/*
 * On click, closes the top-left, top-right and bottom-left dropdowns, opens the bottom-right one,
 * and highlights the stored bottom-right choice in it.
 */
package app.listeners;

import android.view.View;

import app.checks.NullChecks;
import app.ui.ColorDropdownAdapter;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

public final class ShortcutDropdownListener implements View.OnClickListener {
    public final SucculentShortcutActivity activity;
    public final ColorDropdownAdapter adapter;

    @Override  // android.view.View$OnClickListener
	public final void onClick(View view) {
        NullChecks.requireParameter(activity, "this$0");
        NullChecks.requireParameter(adapter, "$adapter");
        activity.getBinding().topLeftDropdown.dismissDropDown();
        activity.getBinding().topRightDropdown.dismissDropDown();
        activity.getBinding().bottomLeftDropdown.dismissDropDown();
        activity.getBinding().bottomRightDropdown.showDropDown();
        adapter.selectedPosition = activity.bottomRightIndex;
        // notifyDataSetChanged makes the list redraw, so the new selectedPosition shows as
        // highlighted.
        adapter.notifyDataSetChanged();
    }

    public ShortcutDropdownListener(SucculentShortcutActivity activity, ColorDropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
