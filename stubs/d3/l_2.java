package d3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

/** Stand-in for Play Billing's product-details timeout: answers the listener with a timeout and no products. */
public final class l_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public l_2(b_2 client, int kind, ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.c(new BillingResult(-3, "Timeout communicating with service."), new ArrayList<>());
    }
}
