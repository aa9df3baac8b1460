package d3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/** Stand-in for Play Billing's consume call: removes the owned purchase with that token. */
public final class o implements java.util.concurrent.Callable<Object> {
    private final a_2 params;
    private final ConsumeResponseListener listener;

    public o(b_2 client, a_2 params, ConsumeResponseListener listener, int kind) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        for (Purchase purchase : b_2.purchases) {
            if (params.a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                b_2.purchases.remove(purchase);
                listener.a(b_2.OK);
                return null;
            }
        }
        listener.a(new BillingResult(8, "Item not owned."));
        return null;
    }
}
