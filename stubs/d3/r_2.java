package d3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for Play Billing's connection to the Play service; no such service runs here, so none is made. */
public final class r_2 implements ServiceConnection {
    public final Object o = new Object();
    public c_2 q;
    public boolean p;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
