package d3;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for Play Billing's purchases-query listener. */
public interface f_2 {
    void a(BillingResult billingResult, List list);
}
