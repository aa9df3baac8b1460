package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

/** Stand-in for Mobile Ads' app-open ad. No ad service answers here: every load answers that there is no fill. */
public final class AppOpenAd {

    private c_2 callback;

    private AppOpenAd() {
    }

    /** Sets the full-screen content callback. */
    public void c(c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: there is nothing to show here, so it reports that showing failed. */
    public void d(Activity activity) {
        callback.k();
    }

    public static void load(Context context, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill."));
    }

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(String error);
    }
}
