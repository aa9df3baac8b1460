package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult: a response code (0 = OK) and its message. */
public final class BillingResult {

    public final int a;
    public final String b;

    public BillingResult(int code, String message) {
        a = code;
        b = message;
    }
}
