package com.google.nativetemplates.utils;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSplashActivity;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final BaseApplication.AppOpenAdManager adState;
    public final BaseApplication.OnShowAdCompleteListener adCallback;
    public final Activity activity;

    public SplashAdCallback(
            SucculentSplashActivity activity,
            BaseApplication.AppOpenAdManager adState,
            BaseApplication.OnShowAdCompleteListener adCallback) {
        this.adState = adState;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissed and failed-to-show do the same thing. They drop the ad, clear the showing flag,
        // notify adCallback, and only then start loading the next ad for activity.
        adState.ad = null;
        adState.isShowingAd = false;
        adCallback.onShowAdComplete();
        adState.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        adState.ad = null;
        adState.isShowingAd = false;
        adCallback.onShowAdComplete();
        adState.loadAd(activity);
    }

    /**
     * Nothing happens here. The ad state is only reset when the ad is dismissed or fails to show.
     */
    @Override
    public void onAdShowedFullScreenContent() {}
}
