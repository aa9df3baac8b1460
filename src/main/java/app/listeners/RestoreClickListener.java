/*
 * Each tap opens PremiumActivation's dialog and hands it a new PremiumActivatedListener bound to
 * this premium screen. The tapped view is not read.
 */
package app.listeners;

import android.view.View;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.PremiumActivatedListener;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;
import qa.PremiumActivation;

/** The premium screen's "enter promotion code" (mode 1): opens the promotion-code dialog. */
public final class RestoreClickListener implements View.OnClickListener {

    public final SucculentSubscribeActivity activity;
    public final int mode;

    public RestoreClickListener(SucculentSubscribeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // A new listener is made on every tap, holding the same activity as this one.
        PremiumActivation.show(activity, new PremiumActivatedListener(activity));
    }
}
