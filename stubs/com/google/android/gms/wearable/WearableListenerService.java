package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Google Play services' WearableListenerService. Its host, Google Play services,
 * can't run here: a run or a test calls onDataChanged / onMessageReceived itself, off the main
 * thread as the host does (Wearable.changedDataItems() gives the buffer of what was put).
 */
public abstract class WearableListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
