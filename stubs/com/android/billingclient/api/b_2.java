package com.android.billingclient.api;

/** Stand-in for Play Billing's fixed results, under the names the files read. */
public final class b_2 {
    public static final BillingResult b = new BillingResult(-2, "Consuming is not supported.");
    public static final BillingResult g = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult o = new BillingResult(-2, "Product details are not supported.");
}
