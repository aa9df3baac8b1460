package d3;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's connection listener: a(result) set up, b() disconnected. */
public interface c_2 {
    void a(BillingResult billingResult);

    void b();
}
