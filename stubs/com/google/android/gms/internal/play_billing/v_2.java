package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for Play Billing's logger: d debug, e warning, f error. */
public final class v_2 {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void f(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
