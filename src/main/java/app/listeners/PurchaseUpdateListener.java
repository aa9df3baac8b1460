/*
 * Receives billing updates for the subscribe screen and passes each purchase that still needs
 * handling to handlePurchase.
 */
package app.listeners;

import app.checks.NullChecks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

public final class PurchaseUpdateListener implements d3.f_2 {
    public final SucculentSubscribeActivity activity;

    @Override  // d3.f_2
	public final void a(BillingResult billingResult, List list) {
        SucculentSubscribeActivity succulentSubscribeActivity = activity;
        NullChecks.requireParameter(succulentSubscribeActivity, "this$0");
        NullChecks.requireParameter(billingResult, "billingResult");
        NullChecks.requireParameter(list, "list");
        // Nothing in the list is handled unless billingResult.a is 0.
        if (billingResult.a == 0) {
            for (Purchase purchase : (List<Purchase>) list) {
                // A purchase qualifies when purchaseState is not 4 and acknowledged is present and
                // false. Missing keys default to 1 and true, so a purchase with no acknowledged
                // entry is skipped.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                        && !purchase.c.optBoolean("acknowledged", true)) {
                    succulentSubscribeActivity.handlePurchase(purchase);
                }
            }
        }
    }

    public PurchaseUpdateListener(SucculentSubscribeActivity activity) {
        this.activity = activity;
    }
}
