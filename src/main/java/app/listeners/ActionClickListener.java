package app.listeners;

import android.view.View;

import com.google.android.gms.internal.ads.f1_2;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** The premium screen's restore button (mode 2): connects a billing client, whose listener then looks up the purchases. */
public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final SucculentSubscribeActivity activity;

    public ActionClickListener(int mode, SucculentSubscribeActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        d3.b_2 client = new d3.b_2(new f1_2(), activity, new PurchasesUpdatedHandler(activity));
        client.v(new BillingLaunchListener(activity, client));
    }
}
