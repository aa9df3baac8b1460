package d3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/** Stand-in for Play Billing's consume timeout: answers the listener with a timeout. */
public final class z_2 implements Runnable {
    private final ConsumeResponseListener listener;

    public z_2(b_2 client, int kind, ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new BillingResult(-3, "Timeout communicating with service."));
    }
}
