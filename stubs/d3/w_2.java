package d3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for one of Play Billing's receivers: a says whether it is registered (the Play Store's broadcasts never come here). */
public final class w_2 extends BroadcastReceiver {
    public boolean a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
