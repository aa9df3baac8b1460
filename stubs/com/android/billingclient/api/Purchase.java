package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase: c is its JSON (purchaseToken, purchaseState, acknowledged ...). */
public final class Purchase {

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
