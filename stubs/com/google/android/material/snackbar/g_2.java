package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's snackbar manager, under the names the files call: one snackbar is
 * current (c), one waits (d); a is the lock, b the handler that hides the current one when its
 * duration is over. The next one shows when the current one is hidden.
 */
public final class g_2 {

    private static final g_2 MANAGER = new g_2();

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        MANAGER.timeout((c_2) message.obj);
        return true;
    });
    public c_2 c;
    public c_2 d;

    public static g_2 b() {
        return MANAGER;
    }

    /** Whether callback is the current snackbar's. */
    public boolean c(b_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Schedules the record's hiding after its duration: -1 short, 0 long, -2 never, else milliseconds. */
    public void d(c_2 record) {
        if (record.b == -2) {
            return;
        }
        long millis = record.b > 0 ? record.b : record.b == -1 ? 1500L : 2750L;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(b.obtainMessage(0, record), millis);
    }

    /** Hides the record's snackbar with the given event; false when it is already gone. */
    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.a(event);
        return true;
    }

    void shown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                d(c);
            }
        }
    }

    void dismissed(b_2 callback) {
        synchronized (a) {
            if (!c(callback)) {
                return;
            }
            c = d;
            d = null;
            if (c != null) {
                b_2 next = c.a.get();
                if (next != null) {
                    next.b();
                } else {
                    c = null;
                }
            }
        }
    }

    private void timeout(c_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }

    /** What a snackbar gives the manager: b() shows it, a(event) hides it. */
    public interface b_2 {
        void b();

        void a(int event);
    }

    /** A snackbar's entry: a its callback, b its duration. */
    public static final class c_2 {
        public final WeakReference<b_2> a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }
}
