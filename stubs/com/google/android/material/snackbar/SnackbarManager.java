package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's snackbar manager: one snackbar is current, one waits as next; lock
 * guards both, and handler hides the current one when its duration is over. The next one shows
 * when the current one is hidden.
 */
public final class SnackbarManager {

    private static final SnackbarManager MANAGER = new SnackbarManager();

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        MANAGER.timeout((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        return MANAGER;
    }

    /** Whether callback is the current snackbar's. */
    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    /** Schedules the record's hiding after its duration: -1 short, 0 long, -2 never, else milliseconds. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500L : 2750L;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis);
    }

    /** Hides the record's snackbar with the given event; false when it is already gone. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (!isCurrentSnackbarLocked(callback)) {
                return;
            }
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            if (currentSnackbar != null) {
                Callback next = currentSnackbar.callback.get();
                if (next != null) {
                    next.show();
                } else {
                    currentSnackbar = null;
                }
            }
        }
    }

    private void timeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbarLocked(record, 2);
            }
        }
    }

    /** What a snackbar gives the manager: show() shows it, dismiss(event) hides it. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A snackbar's entry: its callback and its duration. */
    public static final class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }
}
