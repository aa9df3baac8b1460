/*
 * Starts a purchase from the premium screen's first product details. A tap before
 * ProductDetailsListener has filled activity.productDetails, or before a billing client exists,
 * shows the snackbar and returns.
 */
package app.listeners;

import android.view.View;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** The premium screen's continue button (mode 1): buys the premium product once its details have come. */
public final class PromotionClickListener implements View.OnClickListener {

    public final SucculentSubscribeActivity activity;
    public final int mode;

    public PromotionClickListener(SucculentSubscribeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (activity.billingClient == null || activity.productDetails.isEmpty()) {
            SucculentSubscribeActivity.showSnackbar(activity.binding.contentLayout, "Something want wrong, Try again");
            return;
        }
        // Index 0 is safe here because the check above rejects an empty list;
        // ProductDetailsListener replaces the whole list on each answer.
        activity.billingClient.launchBillingFlow(activity, activity.productDetails.get(0));
    }
}
