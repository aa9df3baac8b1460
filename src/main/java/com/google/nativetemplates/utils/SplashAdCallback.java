package com.google.nativetemplates.utils;

import android.app.Activity;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSplashActivity;

public final class SplashAdCallback extends androidx.activity.result.c_2 {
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
    public void i() {
        // i() and k() do the same thing. They drop the ad, clear the showing flag, notify
        // adCallback, and only then start loading the next ad for activity.
        adState.ad = null;
        adState.isShowingAd = false;
        adCallback.onShowAdComplete();
        adState.loadAd(activity);
    }

    @Override
    public void k() {
        adState.ad = null;
        adState.isShowingAd = false;
        adCallback.onShowAdComplete();
        adState.loadAd(activity);
    }

    /**
     * Nothing happens here. The ad state is only reset in i() and k().
     */
    @Override
    public void n() {}
}
