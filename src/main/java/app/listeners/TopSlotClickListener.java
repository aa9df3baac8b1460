/*
 * Handles a pick in the top slot's dropdown for one of two screens, chosen by target. With target
 * 0 it stores the pick as the third complication index and refreshes the preview's complication
 * icons. Otherwise it stores the pick as the shortcut screen's top-right index and relabels that
 * corner. In both cases the adapter's highlight follows the pick and hasChanges is set.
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

public final class TopSlotClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 requires a SucculentComplicationActivity and any other value a SucculentShortcutActivity.
     * A mismatch fails at the cast.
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
            // thirdComplicationIndex (the top slot) is stored before the resource lookups, so the
            // preview uses the newly picked position.
            activity.thirdComplicationIndex = position;
            adapter.selectedPosition = position;
            SucculentWatchView succulentWatchView = activity.getBinding().watchView;
            // getResourceId returns 0 when the index has no resource, and that 0 is what
            // updateComplications then receives.
            int resourceId = activity.getIconArray().getResourceId(activity.firstComplicationIndex, 0);
            int resourceId2 = activity.getIconArray().getResourceId(activity.secondComplicationIndex, 0);
            int resourceId3 = activity.getIconArray().getResourceId(activity.thirdComplicationIndex, 0);
            String label = activity.styleName;
            // This call passes false with the third index, while BottomSlotClickListener passes
            // true with the first index. The style fields are passed through unchanged.
            succulentWatchView.updateComplications(false, resourceId, resourceId2, resourceId3, activity.thirdComplicationIndex, activity.styleIndex, label, activity.styleOption);
            return;
        }
        default:
            {
                SucculentShortcutActivity activity = (SucculentShortcutActivity) this.activity;
                NullChecks.requireParameter(activity, "this$0");
                NullChecks.requireParameter(adapter, "$adapter");
                activity.hasChanges = true;
                activity.topRightIndex = position;
                adapter.selectedPosition = position;
                ActivityLayoutBinding binding = activity.getBinding();
                // Only the top-right label changes, taken from getShortcutLabel for the picked
                // position.
                binding.watchView.setTopRight(SucculentBaseActivity.getShortcutLabel(position));
                return;
            }
        }
    }

    public TopSlotClickListener(SucculentBaseActivity activity, ColorDropdownAdapter adapter, int target) {
        this.target = target;
        this.activity = activity;
        this.adapter = adapter;
    }
}
