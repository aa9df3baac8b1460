/*
 * Reacts to the two billing connection callbacks for the subscription screen. The callback without
 * arguments shows a fixed snackbar on the content layout. The one with a result builds params of
 * type "inapp" only when the result's a field is 0, and passes them to the launcher's s method
 * with a PurchaseRestoreListener bound to the same activity.
 */
package app.listeners;

import app.databinding.SubscribeLayoutBinding;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Billing connection listener that queries the in-app purchases once connected and shows an error on disconnect. */
public final class BillingLaunchListener implements d3.c_2 {

    public final SucculentSubscribeActivity activity;

    public final d3.b_2 launcher;

    public BillingLaunchListener(SucculentSubscribeActivity activity, d3.b_2 launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void b() {
        SubscribeLayoutBinding subscribeLayoutBinding = activity.binding;
        // No result is passed in, so the message is always the same and nothing is retried from
        // here.
        SucculentSubscribeActivity.showSnackbar(subscribeLayoutBinding.contentLayout, "Something want wrong, Try again");
    }

    @Override
    public final void a(com.android.billingclient.api.BillingResult billingResult) {
        // Any other value is ignored: no message is shown and no query is made.
        if (billingResult.a == 0) {
            d3.b_2 client = launcher;
            d3.i.a_2 paramsBuilder = new d3.i.a_2();
            paramsBuilder.a = "inapp";
            client.s(paramsBuilder.a(), new com.google.nativetemplates.utils.PurchaseRestoreListener(activity));
        }
    }
}
