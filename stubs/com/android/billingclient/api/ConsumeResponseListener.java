package com.android.billingclient.api;

/** Stand-in for Play Billing's ConsumeResponseListener, under the method name the files call. */
public interface ConsumeResponseListener {
    void a(BillingResult billingResult);
}
