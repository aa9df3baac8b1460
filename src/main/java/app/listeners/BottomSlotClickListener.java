/*
 * Handles a pick in the bottom slot's dropdown for one of two editing screens, chosen by target.
 * With target 0 it stores the pick as the first complication index and redraws the preview's
 * complications. With any other target it stores the pick as the shortcut screen's bottom-left
 * index and relabels that corner. In both cases the adapter's highlighted row follows the pick and
 * the activity's hasChanges flag is set.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.checks.NullChecks;
import app.databinding.ActivityLayoutBinding;
import app.ui.ColorDropdownAdapter;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.customviews.SucculentWatchView;

public final class BottomSlotClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 requires the held activity to be a SucculentComplicationActivity, and any other value
     * requires a SucculentShortcutActivity. A mismatch fails with ClassCastException at the cast
     * below.
     */
    public final int target;
    public final SucculentBaseActivity activity;
    public final ColorDropdownAdapter adapter;

    @Override  // android.widget.AdapterView$OnItemClickListener
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (target) {
        case 0:
        {
            SucculentComplicationActivity activity = (SucculentComplicationActivity) this.activity;
            NullChecks.requireParameter(activity, "this$0");
            NullChecks.requireParameter(adapter, "$adapter");
            activity.hasChanges = true;
            // firstComplicationIndex (the bottom slot) is updated first so the lookups below see the
            // new position.
            activity.firstComplicationIndex = position;
            adapter.selectedPosition = position;
            SucculentWatchView succulentWatchView = activity.getBinding().watchView;
            // All three icon ids are read fresh from the icon array, with 0 as the default for an
            // index that has no resource.
            int resourceId = activity.getIconArray().getResourceId(activity.firstComplicationIndex, 0);
            int resourceId2 = activity.getIconArray().getResourceId(activity.secondComplicationIndex, 0);
            int resourceId3 = activity.getIconArray().getResourceId(activity.thirdComplicationIndex, 0);
            String label = activity.styleName;
            // This call passes true with the first index, while TopSlotClickListener passes false
            // with the third index. The style fields are passed through unchanged.
            succulentWatchView.updateComplications(true, resourceId, resourceId2, resourceId3, activity.firstComplicationIndex, activity.styleIndex, label, activity.styleOption);
            return;
        }
        default:
            {
                SucculentShortcutActivity activity = (SucculentShortcutActivity) this.activity;
                NullChecks.requireParameter(activity, "this$0");
                NullChecks.requireParameter(adapter, "$adapter");
                activity.hasChanges = true;
                activity.bottomLeftIndex = position;
                adapter.selectedPosition = position;
                ActivityLayoutBinding binding = activity.getBinding();
                // The label comes from the static getShortcutLabel for the same position, so the
                // stored index and the shown label agree.
                binding.watchView.setBottomLeft(SucculentBaseActivity.getShortcutLabel(position));
                return;
            }
        }
    }

    public BottomSlotClickListener(SucculentBaseActivity activity, ColorDropdownAdapter adapter, int target) {
        this.target = target;
        this.activity = activity;
        this.adapter = adapter;
    }
}
