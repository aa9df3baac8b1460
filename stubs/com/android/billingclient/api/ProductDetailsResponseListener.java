package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener, under the method name the files call. */
public interface ProductDetailsResponseListener {
    void c(BillingResult billingResult, List list);
}
