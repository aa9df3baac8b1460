package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Told when a bought purchase has been consumed: then the premium screen leaves; a failure shows a message. */
public final class PurchaseConsumedListener implements ConsumeResponseListener {

    public final SucculentSubscribeActivity activity;

    public PurchaseConsumedListener(SucculentSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult) {
        if (billingResult.a == 0) {
            activity.onPurchaseRestored();
        } else {
            SucculentSubscribeActivity.showSnackbar(activity.binding.contentLayout, "Something want wrong, Try again");
        }
    }
}
