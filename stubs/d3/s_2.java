package d3;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's event records, as the log lines the client writes. */
public final class s_2 {
    public static String a(int reason, int call, BillingResult result) {
        return "call " + call + " failed (" + reason + "): " + result.a + " " + result.b;
    }

    public static String b(int call) {
        return "call " + call;
    }
}
