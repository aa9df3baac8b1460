/*
 * On click, closes the top-left, top-right and bottom-left shortcut dropdowns and resets the
 * adapter's highlight to the stored bottom-right index.
 */
package app.listeners;

import android.view.View;

import app.checks.NullChecks;
import app.ui.ColorDropdownAdapter;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

public final class ShortcutResetListener implements View.OnClickListener {
    public final SucculentShortcutActivity activity;
    public final ColorDropdownAdapter adapter;

    @Override  // android.view.View$OnClickListener
	public final void onClick(View view) {
        NullChecks.requireParameter(activity, "this$0");
        NullChecks.requireParameter(adapter, "$adapter");
        activity.getBinding().topLeftDropdown.dismissDropDown();
        activity.getBinding().topRightDropdown.dismissDropDown();
        activity.getBinding().bottomLeftDropdown.dismissDropDown();
        // Unlike ShortcutDropdownListener, this opens no dropdown. It only re-syncs the highlight
        // with bottomRightIndex and redraws the list.
        adapter.selectedPosition = activity.bottomRightIndex;
        adapter.notifyDataSetChanged();
    }

    public ShortcutResetListener(SucculentShortcutActivity activity, ColorDropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
