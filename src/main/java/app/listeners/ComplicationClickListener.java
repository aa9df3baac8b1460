/*
 * Handles the complication screen's action button. A user who has purchased gets the complication
 * helper launched with a callback on the same activity, and a ShowSaveDialogRunnable in mode 2
 * posted on the clicked view 500 ms later. Anyone else is sent to the subscription screen with
 * openedSubscribe set to true.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Starts the complication helper when purchased, otherwise opens the subscription screen. */
public final class ComplicationClickListener implements View.OnClickListener {

    public final SucculentComplicationActivity activity;

    public ComplicationClickListener(SucculentComplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SucculentComplicationActivity activity = this.activity;
        Log.e("My_Complication", "111---: ");
        if (activity.getPreferences().isPurchased()) {
            activity.getComplicationHelper().launch(activity,
                    new SucculentComplicationActivity.ComplicationCallback(activity));
            // Posted through the clicked view, so it runs on the UI thread after 500 ms; it is not
            // tied to the helper's callback.
            view.postDelayed(new ShowSaveDialogRunnable(2, activity), 500L);
            return;
        }
        // On this path openedSubscribe is the only state changed, and the helper is not launched.
        activity.openedSubscribe = true;
        activity.startActivity(new Intent(activity, SucculentSubscribeActivity.class));
    }
}
