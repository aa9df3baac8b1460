/*
 * Handles clicks for two screens, chosen by the mode fixed at construction. Mode 0 casts the owner
 * to the watch background picker and switches it to analog faces, and any other mode casts it to
 * the subscription activity and forwards a back press. The owner must be the activity type that
 * matches the mode, or the cast in onClick throws ClassCastException. The analog branch reads the
 * stored analog position and gives the analog items to the picker. It then uses urlList at that
 * position for the picker selection and for the previewed face, so the stored index and urlList
 * must agree.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSelectWatchBGActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Switches the background picker to analog faces (mode 0), or handles the back button of the subscription screen. */
public final class AnalogToggleClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 for the analog switch, any other value for the back action.
     */
    public final int mode;

    public final AppCompatActivity owner;

    public AnalogToggleClickListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SucculentSelectWatchBGActivity activity = (SucculentSelectWatchBGActivity) owner;
                activity.getBinding().digitalButton.setSelected(false);
                activity.getBinding().analogButton.setSelected(true);
                // Here the analog marker is shown and the digital one hidden.
                activity.getBinding().digitalLayout.setVisibility(View.GONE);
                View analogMarker = activity.getBinding().selectdAnalog;
                analogMarker.setVisibility(View.VISIBLE);
                View digitalMarker = activity.getBinding().selectdDigital;
                digitalMarker.setVisibility(View.GONE);
                // Restores the last saved analog position, or 0 when none is stored; urlList.get
                // below throws IndexOutOfBoundsException if the saved value is not below urlList's
                // size.
                activity.selectedAnalogIndex = activity.getPreferences().sharedPreferences.getInt("selected_analog_pos", 0);
                activity.optionPicker.setItems(activity.analogItems);
                ArrayList<String> urlList = activity.urlList;
                // The same urlList entry is used three times: as the picker selection, as
                // selectedWatchFace and as the previewed face, so all three stay in step.
                activity.optionPicker.setSelectedItem(urlList.get(activity.selectedAnalogIndex));
                // Stores the analog type; the digital branch of ViewToggleClickListener writes
                // true to the same key, so the last switch made is the one kept.
                activity.getPreferences().putBoolean("watch_type_digital", false);
                activity.selectedWatchFace = urlList.get(activity.selectedAnalogIndex);
                activity.previewWatchFace(urlList.get(activity.selectedAnalogIndex));
                return;
            default:
                // Every mode other than 0 lands here, so a listener built with an unexpected mode
                // still takes this branch and needs a SucculentSubscribeActivity owner.
                ComponentActivity subscribeActivity = (SucculentSubscribeActivity) owner;
                // This branch changes no picker state or preference. It only presses back on the
                // subscription activity.
                subscribeActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
