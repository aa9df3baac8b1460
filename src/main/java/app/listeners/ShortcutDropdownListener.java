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
        SucculentShortcutActivity succulentShortcutActivity = activity;
        NullChecks.requireParameter(succulentShortcutActivity, "this$0");
        ColorDropdownAdapter colorDropdownAdapter = adapter;
        NullChecks.requireParameter(colorDropdownAdapter, "$adapter");
        succulentShortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
        succulentShortcutActivity.getBinding().topRightDropdown.dismissDropDown();
        succulentShortcutActivity.getBinding().bottomLeftDropdown.dismissDropDown();
        succulentShortcutActivity.getBinding().bottomRightDropdown.showDropDown();
        colorDropdownAdapter.selectedPosition = succulentShortcutActivity.bottomRightIndex;
        colorDropdownAdapter.notifyDataSetChanged();
    }

    public ShortcutDropdownListener(SucculentShortcutActivity activity, ColorDropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
