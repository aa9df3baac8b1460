/*
 * Applies an item picked from a dropdown list by its position. In mode 0, the complication
 * activity stores the position as secondComplicationIndex. It then looks up resource ids for all
 * three complication indexes in its icon array and redraws the watch view with them plus the style
 * fields. In any other mode, the shortcut activity stores the position as bottomRightIndex and
 * sets the watch view's bottom-right text from getShortcutLabel. Both paths set hasChanges and the
 * adapter's selectedPosition, but neither calls notifyDataSetChanged.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ui.ColorDropdownAdapter;
import app.databinding.ActivityLayoutBinding;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.customviews.SucculentWatchView;

/** Applies the item picked from a slot dropdown on the complication (mode 0) or shortcut screen. */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;

    public final SucculentBaseActivity activity;

    public final ColorDropdownAdapter adapter;

    public DropdownItemClickListener(SucculentBaseActivity activity, ColorDropdownAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0: {
                SucculentComplicationActivity complicationActivity = (SucculentComplicationActivity) activity;
                complicationActivity.hasChanges = true;
                // The index is stored before the lookups below, so the redraw pairs the new second
                // choice with the unchanged first and third.
                complicationActivity.secondComplicationIndex = position;
                adapter.selectedPosition = position;
                SucculentWatchView watchView = complicationActivity.getBinding().watchView;
                // TypedArray.getResourceId returns the default 0 passed here when the entry is not
                // a resource, so such an entry yields icon id 0 instead of an error.
                int firstIcon = complicationActivity.getIconArray().getResourceId(complicationActivity.firstComplicationIndex, 0);
                int secondIcon = complicationActivity.getIconArray().getResourceId(complicationActivity.secondComplicationIndex, 0);
                int thirdIcon = complicationActivity.getIconArray().getResourceId(complicationActivity.thirdComplicationIndex, 0);
                String styleName = complicationActivity.styleName;
                // The first argument is false, and secondComplicationIndex is passed again after
                // the three icon ids; e.g. picking position 3 sends the icon at index 3 plus the
                // raw 3.
                watchView.updateComplications(false, firstIcon, secondIcon, thirdIcon,
                        complicationActivity.secondComplicationIndex, complicationActivity.styleIndex, styleName,
                        complicationActivity.styleOption);
                return;
            }
            default: {
                SucculentShortcutActivity shortcutActivity = (SucculentShortcutActivity) activity;
                shortcutActivity.hasChanges = true;
                shortcutActivity.bottomRightIndex = position;
                adapter.selectedPosition = position;
                ActivityLayoutBinding binding = shortcutActivity.getBinding();
                // The label comes from the position alone through the static getShortcutLabel; the
                // adapter's items are not read.
                String label = SucculentBaseActivity.getShortcutLabel(position);
                binding.watchView.setBottomRight(label);
                return;
            }
        }
    }
}
