/*
 * Billing reports product details here through method c. When billingResult.a is not 0 or the list
 * is empty, it returns at once and leaves the earlier details and the stored price as they were.
 */
package com.google.nativetemplates.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Takes the premium product's details: keeps them for buying and stores its price for the screen. */
public final class ProductDetailsListener implements ProductDetailsResponseListener {

    public final SucculentSubscribeActivity activity;

    public ProductDetailsListener(SucculentSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(BillingResult billingResult, List list) {
        if (billingResult.a != 0 || list.isEmpty()) {
            return;
        }
        // Clearing before addAll leaves only this answer in the list, so index 0 below is its
        // first product.
        activity.productDetails.clear();
        activity.productDetails.addAll((List<d3.e>) list);
        // The price string is written as product_data_price, so it outlasts the screen and can be
        // read back through SucculentPreferenceBilling.
        activity.succulentPreferenceBilling.sharedPreferences.edit()
                .putString("product_data_price", activity.productDetails.get(0).price).apply();
    }
}
