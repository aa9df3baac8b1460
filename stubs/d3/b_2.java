package d3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.play_billing.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Play Billing's client, under the names the files call. Its store is the two lists
 * below: nothing is on sale and nothing is bought unless a test's own call adds to them. It answers
 * at once on the calling thread; no payment can be made here, so a purchase flow answers unpaid.
 */
public final class b_2 {

    /** What the store sells and what this user owns; empty unless a test adds to them. */
    public static final List<e> products = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();

    static final BillingResult OK = new BillingResult(0, "");

    /** Connection state: 0 not connected, 2 connected, 3 closed. */
    public int o;
    public final Context s;
    /** The bound Play service, its connection, its broadcasts and executor: none exist here. */
    public Object u;
    public r_2 v;
    public x_2 r;
    public ExecutorService J;
    /** Whether consuming / product details are supported: known once connected. */
    public boolean z;
    public boolean D;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public b_2(f1_2 pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        s = context;
        purchasesUpdatedListener = listener;
    }

    /** Connects (the stand-in's store is always reachable) and tells the listener. */
    public void v(c_2 listener) {
        o = 2;
        z = true;
        D = true;
        listener.a(OK);
    }

    /** Whether the client is connected. */
    public boolean u() {
        return o == 2;
    }

    /** Runs a billing call; the stand-in answers at once, so its timeout never comes. */
    public Future<?> z(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public Handler w() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result to give when a call could not be run: here only a lost connection stops one. */
    public BillingResult x() {
        return com.android.billingclient.api.b_2.j;
    }

    public void A(String event) {
        v_2.d("BillingClient", event);
    }

    public void B(String event) {
        v_2.d("BillingClient", event);
    }

    /** Queries the user's purchases of the given type. */
    public void s(i params, f_2 listener) {
        if (!u()) {
            listener.a(com.android.billingclient.api.b_2.j, new ArrayList<>());
            return;
        }
        listener.a(OK, new ArrayList<>(purchases));
    }

    /** Starts buying a product: nothing can be paid here, so the flow ends unpaid and nothing is bought. */
    public void launchBillingFlow(Activity activity, e product) {
        purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(3, "Billing is unavailable: " + product.productId + " was not bought."), null);
    }
}
