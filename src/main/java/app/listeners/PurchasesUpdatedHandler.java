/*
 * ActionClickListener hands a new instance to each client it builds. The check accepts only
 * billingResult.a equal to 0 together with a non-null list. Purchases go to handlePurchase one by
 * one, in list order.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Told how a purchase flow ended: bought purchases go to handlePurchase; anything else shows a message. */
public final class PurchasesUpdatedHandler implements PurchasesUpdatedListener {

    public final SucculentSubscribeActivity activity;

    public PurchasesUpdatedHandler(SucculentSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An empty list with billingResult.a 0 passes this test but handles nothing and shows no
        // snackbar.
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                activity.handlePurchase(purchase);
            }
        } else {
            SucculentSubscribeActivity.showSnackbar(activity.binding.contentLayout, "Something want wrong, Try again");
        }
    }
}
