/*
 * Reacts to the complication switch on the complication screen. It sets the options panel's
 * visibility from the switch state, passes the same state to the watch preview, and sets
 * hasChanges.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.checks.NullChecks;
import app.databinding.ActivityLayoutBinding;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;

public final class ComplicationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SucculentComplicationActivity activity;

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NullChecks.requireParameter(activity, "this$0");
        ActivityLayoutBinding binding = activity.getBinding();
        // Checking the switch hides the options and unchecking shows them.
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        binding.complicationOptions.setVisibility(visibility);
        // The preview receives the raw checked value, so it stays in step with the panel shown or
        // hidden above.
        activity.getBinding().watchView.setToggleState(isChecked);
        activity.hasChanges = true;
    }

    public ComplicationCheckedListener(SucculentComplicationActivity activity) {
        this.activity = activity;
    }
}
