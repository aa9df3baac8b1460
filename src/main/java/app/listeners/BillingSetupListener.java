/*
 * Runs the subscription screen's billing connection. When a result whose a field is 0 arrives, it
 * builds a request for the single "all_features" item of type "inapp" and routes the answer to a
 * ProductDetailsListener. When the other callback fires, it tears down the activity's
 * billingClient: it unregisters two receivers, clears the connection object under its lock,
 * unbinds the service and stops the executor, in that order. It then hands a fresh
 * BillingSetupListener to the client's v method. Both paths read the client from the activity, so
 * that field must be set before either callback fires.
 */
package app.listeners;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Billing connection listener: queries the "all_features" product once connected and reconnects after a disconnect. */
public final class BillingSetupListener implements d3.c_2 {

    public final SucculentSubscribeActivity activity;

    public BillingSetupListener(SucculentSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        d3.b_2 billingClient = activity.billingClient;
        // Ends the current connection before a new one is started below.
        billingClient.B(d3.s_2.b(12));
        // One catch covers the whole block, so a failure in any step skips the steps after it; the
        // finally still sets o to 3 and the code after the block still runs.
        try {
            if (billingClient.r != null) {
                d3.x_2 broadcastManager = billingClient.r;
                d3.w_2 receiver = broadcastManager.d;
                Context context = broadcastManager.a;
                // Each receiver is unregistered only while its a flag is set, and the flag is
                // cleared under the same lock, so a repeated teardown logs "Receiver is not
                // registered." instead of calling unregisterReceiver twice, which would throw.
                synchronized (receiver) {
                    if (receiver.a) {
                        context.unregisterReceiver(receiver);
                        receiver.a = false;
                    } else {
                        com.google.android.gms.internal.play_billing.v_2.e("BillingBroadcastManager",
                                "Receiver is not registered.");
                    }
                }
                d3.w_2 otherReceiver = broadcastManager.e;
                synchronized (otherReceiver) {
                    if (otherReceiver.a) {
                        context.unregisterReceiver(otherReceiver);
                        otherReceiver.a = false;
                    } else {
                        com.google.android.gms.internal.play_billing.v_2.e("BillingBroadcastManager",
                                "Receiver is not registered.");
                    }
                }
            }
            if (billingClient.v != null) {
                d3.r_2 connection = billingClient.v;
                Object lock = connection.o;
                // q and p are changed inside lock o, so code that takes the same lock sees both
                // changes together.
                synchronized (lock) {
                    connection.q = null;
                    connection.p = true;
                }
            }
            // Unbinding needs both v and u; v is nulled only after unbindService returns, while u
            // is cleared below whether or not the unbind ran.
            if (billingClient.v != null && billingClient.u != null) {
                com.google.android.gms.internal.play_billing.v_2.d("BillingClient", "Unbinding from service.");
                billingClient.s.unbindService(billingClient.v);
                billingClient.v = null;
            }
            billingClient.u = null;
            ExecutorService service = billingClient.J;
            // shutdownNow interrupts running tasks and drops queued ones; nulling J afterwards
            // keeps a later teardown from shutting the same executor down again.
            if (service != null) {
                service.shutdownNow();
                billingClient.J = null;
            }
        } catch (Exception exception) {
            com.google.android.gms.internal.play_billing.v_2.f("BillingClient",
                    "There was an exception while ending connection!", exception);
        } finally {
            billingClient.o = 3;
        }
        // A new listener holding the same activity is passed, so a later call to b repeats this
        // whole teardown and handoff.
        SucculentSubscribeActivity subscribeActivity = activity;
        d3.b_2 reconnectClient = subscribeActivity.billingClient;
        reconnectClient.v(new BillingSetupListener(subscribeActivity));
    }

    @Override
    public final void a(com.android.billingclient.api.BillingResult billingResult) {
        if (billingResult.a == 0) {
            SucculentSubscribeActivity subscribeActivity = activity;
            d3.h_2.a_2 paramsBuilder = new d3.h_2.a_2();
            // With one product, the empty-list check and the mixed-type check below both pass;
            // they throw IllegalArgumentException only if this array holds no entries or entries
            // of different types.
            d3.h_2.b_2[] products = new d3.h_2.b_2[1];
            d3.h_2.b_2.a_2 productBuilder = new d3.h_2.b_2.a_2();
            productBuilder.a = "all_features";
            productBuilder.b = "inapp";
            products[0] = new d3.h_2.b_2(productBuilder);
            t8.c0 productList = new t8.c0<>(Arrays.asList(products));
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            // Items of type "play_pass_subs" are kept out of the set, so they can sit beside any
            // one other type without tripping the check below.
            for (d3.h_2.b_2 product : (t8.c0<d3.h_2.b_2>) productList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = com.google.android.gms.internal.play_billing.g_2.s(productList);
            d3.h_2 params = new d3.h_2(paramsBuilder);
            d3.b_2 billingClient = subscribeActivity.billingClient;
            com.google.nativetemplates.utils.ProductDetailsListener listener = new com.google.nativetemplates.utils.ProductDetailsListener(subscribeActivity);
            com.android.billingclient.api.BillingResult result;
            ArrayList list;
            // Three outcomes follow: a false u() or a false D flag each pass a fixed result and an
            // empty list to the listener at once; otherwise the request goes to z with d3.k_2,
            // 30000L and d3.l_2 built around the listener.
            if (!billingClient.u()) {
                result = com.android.billingclient.api.b_2.j;
                billingClient.A(d3.s_2.a(2, 7, result));
                list = new ArrayList<>();
            } else if (!billingClient.D) {
                com.google.android.gms.internal.play_billing.v_2.e("BillingClient",
                        "Querying product details is not supported.");
                result = com.android.billingclient.api.b_2.o;
                billingClient.A(d3.s_2.a(20, 7, result));
                list = new ArrayList<>();
            } else {
                if (billingClient.z(new d3.k_2(billingClient, params, listener), 30000L,
                        new d3.l_2(billingClient, 0, listener), billingClient.w()) != null) {
                    // A non-null return ends the method here, so listener.c below is not called on
                    // this path.
                    return;
                }
                // When z returns null, the result comes from x and, as in the two branches above,
                // the listener gets an empty list.
                result = billingClient.x();
                billingClient.A(d3.s_2.a(25, 7, result));
                list = new ArrayList<>();
            }
            // Each path that reaches this line calls c exactly once, always with an empty list.
            listener.c(result, list);
        }
    }
}
