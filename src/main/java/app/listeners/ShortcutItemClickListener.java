/*
 * Applies a pick from the top-left shortcut dropdown. It stores the position as topLeftIndex,
 * moves the adapter's highlight to it, sets hasChanges, and puts the matching label on the
 * preview's top-left corner.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.checks.NullChecks;
import app.databinding.ActivityLayoutBinding;
import app.ui.ColorDropdownAdapter;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

public final class ShortcutItemClickListener implements AdapterView.OnItemClickListener {
    public final SucculentShortcutActivity activity;
    public final ColorDropdownAdapter adapter;

    @Override  // android.widget.AdapterView$OnItemClickListener
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        NullChecks.requireParameter(activity, "this$0");
        NullChecks.requireParameter(adapter, "$adapter");
        activity.hasChanges = true;
        activity.topLeftIndex = position;
        adapter.selectedPosition = position;
        ActivityLayoutBinding binding = activity.getBinding();
        // The label is derived from the position alone through getShortcutLabel, so the stored
        // index and the shown label stay in step. The other corners are left as they are.
        binding.watchView.setTopLeft(SucculentBaseActivity.getShortcutLabel(position));
    }

    public ShortcutItemClickListener(SucculentShortcutActivity activity, ColorDropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
