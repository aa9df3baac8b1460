package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for Mobile Ads' app-open ad. No ad service answers here: every load answers that there is no fill. */
public final class AppOpenAd {

    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: there is nothing to show here, so it reports that showing failed. */
    public void show(Activity activity) {
        callback.onAdFailedToShowFullScreenContent();
    }

    public static void load(Context context, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill."));
    }

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(String error);
    }
}
