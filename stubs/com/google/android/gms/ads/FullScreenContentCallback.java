package com.google.android.gms.ads;

/** Stand-in for Mobile Ads' full-screen content callback: the ad closed, failed to show, or showed. */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdShowedFullScreenContent();
}
