package com.google.nativetemplates.utils;

import java.util.List;

import l8.w_2;

import app.billing.SucculentPreferenceBilling;

import app.databinding.SubscribeLayoutBinding;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/**
 * Shared callback whose role depends on what the target holds: a native ad to destroy,
 * a value to hand out, or the subscribe screen that gets the restored purchases.
 */
public final class PurchaseRestoreListener implements CompletionListener, l8.d_2, d3.f_2 {
  public final Object target;

  /**
   * Each method casts target to a different type. Only the method matching what was passed in may
   * be called; the others throw ClassCastException.
   */
  public PurchaseRestoreListener(Object target) {
    this.target = target;
  }

  @Override
  public void onComplete() {
    ((j5.b_2) target).a();
  }

  @Override
  public Object c(w_2 scope) {
    // Hands back target unchanged and ignores scope.
    return target;
  }

  @Override
  public void a(com.android.billingclient.api.BillingResult billingResult, List list) {
    SucculentSubscribeActivity activity = (SucculentSubscribeActivity) target;
    // Any other value of a only shows a retry message and leaves the stored purchase flags as they
    // were.
    if (billingResult.a == 0) {
      // A non-empty list marks the purchase with state 1. An empty list clears it with state 0 and
      // reports that nothing was found.
      if (list.size() > 0) {
        SucculentPreferenceBilling succulentPreferenceBilling = activity.succulentPreferenceBilling;
        succulentPreferenceBilling.setPurchased(true);
        activity.succulentPreferenceBilling.setPurchaseState(1);
        SubscribeLayoutBinding subscribeLayoutBinding = activity.binding;
        SucculentSubscribeActivity.showSnackbar(subscribeLayoutBinding.contentLayout, "Successfully restored");
        activity.onPurchaseRestored();
      } else {
        SubscribeLayoutBinding subscribeLayoutBinding2 = activity.binding;
        SucculentSubscribeActivity.showSnackbar(subscribeLayoutBinding2.contentLayout, "Oops, No purchase found.");
        SucculentPreferenceBilling succulentPreferenceBilling2 = activity.succulentPreferenceBilling;
        succulentPreferenceBilling2.setPurchased(false);
        activity.succulentPreferenceBilling.setPurchaseState(0);
      }
    } else {
      SubscribeLayoutBinding subscribeLayoutBinding3 = activity.binding;
      SucculentSubscribeActivity.showSnackbar(subscribeLayoutBinding3.contentLayout, "Something want wrong, Try again");
    }
  }
}
