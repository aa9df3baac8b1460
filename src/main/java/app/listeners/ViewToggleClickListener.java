/*
 * Handles two switches chosen by mode. Mode 0 moves the watch background picker to digital faces.
 * It selects the digital button, shows the digital layout and marker, and restores the saved
 * digital position. It then fills the picker with the digital items, takes selectedWatchFace and
 * the picker selection from digitalMainList at that position, saves the digital type flag and
 * previews that face. Any other mode shows or hides the shortcut screen's layout from the switch
 * state and passes the same state to the watch view. The activity must be the screen matching the
 * mode, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.databinding.ActivityLayoutBinding;

import java.util.ArrayList;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSelectWatchBGActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/** Switches the background picker to digital faces (mode 0), or shows or hides the shortcut layout from its switch. */
public final class ViewToggleClickListener implements View.OnClickListener {

    /**
     * 0 picks the digital-face branch; any other value picks the shortcut switch branch.
     */
    public final int mode;

    public final SucculentBaseActivity activity;

    public ViewToggleClickListener(SucculentBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SucculentSelectWatchBGActivity activity = (SucculentSelectWatchBGActivity) this.activity;
                activity.getBinding().digitalButton.setSelected(true);
                activity.getBinding().analogButton.setSelected(false);
                // The two markers always end in opposite states.
                activity.getBinding().digitalLayout.setVisibility(View.VISIBLE);
                View analogMarker = activity.getBinding().selectdAnalog;
                analogMarker.setVisibility(View.GONE);
                View digitalMarker = activity.getBinding().selectdDigital;
                digitalMarker.setVisibility(View.VISIBLE);
                // Defaults to 0 when no position was saved; digitalMainList.get throws
                // IndexOutOfBoundsException when the saved value is not below its size.
                activity.digitalSelectedIndex = activity.getPreferences().sharedPreferences.getInt("selected_digital_pos", 0);
                activity.optionPicker.setItems(activity.digitalItems);
                ArrayList<String> digitalMainList = activity.digitalMainList;
                // Here selectedWatchFace is assigned before the picker selection, while
                // AnalogToggleClickListener assigns it after; both read the same list entry.
                activity.selectedWatchFace = digitalMainList.get(activity.digitalSelectedIndex);
                activity.optionPicker.setSelectedItem(digitalMainList.get(activity.digitalSelectedIndex));
                // Writes true to the key that AnalogToggleClickListener sets to false, so the last
                // type chosen is the one kept.
                activity.getPreferences().putBoolean("watch_type_digital", true);
                activity.previewWatchFace(digitalMainList.get(activity.digitalSelectedIndex));
                return;
            default:
                SucculentShortcutActivity shortcutActivity = (SucculentShortcutActivity) this.activity;
                // Every click marks the screen as changed, even when the user later switches back.
                shortcutActivity.hasChanges = true;
                // A checked switch hides the layout and an unchecked one shows it.
                if (shortcutActivity.getBinding().shortcutSwitch.isChecked()) {
                    shortcutActivity.getBinding().shortcutLayout.setVisibility(View.GONE);
                } else {
                    shortcutActivity.getBinding().shortcutLayout.setVisibility(View.VISIBLE);
                }
                ActivityLayoutBinding binding = shortcutActivity.getBinding();
                boolean checked = shortcutActivity.getBinding().shortcutSwitch.isChecked();
                // The watch view gets the same checked value, so the layout and the preview's
                // shortcut are hidden or shown together.
                binding.watchView.setShortcutHidden(checked);
                return;
        }
    }
}
