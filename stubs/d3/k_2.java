package d3;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for Play Billing's product-details call: answers the store's products that the query names. */
public final class k_2 implements Callable<Object> {
    private final b_2 client;
    private final h_2 params;
    private final ProductDetailsResponseListener listener;

    public k_2(b_2 client, h_2 params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<e> found = new ArrayList<>();
        for (h_2.b_2 product : params.a) {
            for (e details : b_2.products) {
                if (details.productId.equals(product.a)) {
                    found.add(details);
                }
            }
        }
        listener.c(b_2.OK, found);
        return null;
    }
}
