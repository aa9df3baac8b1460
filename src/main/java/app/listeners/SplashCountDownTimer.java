/*
 * Waits out the splash countdown, then either shows the app-open ad or moves straight on. When the
 * application is a BaseApplication, it goes through the shared AppOpenAdManager. An ad already
 * showing is left alone. A missing ad triggers proceed on the callback and a fresh load. A ready
 * ad is shown with a SplashAdCallback. Otherwise it sets up billing on the activity and opens the
 * background picker screen.
 */
package app.listeners;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdLoadCallback;
import app.billing.SucculentPreferenceBilling;

import com.google.nativetemplates.utils.BaseApplication;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSelectWatchBGActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SucculentSplashActivity activity;

    @Override  // android.os.CountDownTimer
	public final void onFinish() {
        Application application = activity.getApplication();
        if (application instanceof BaseApplication) {
            AdLoadCallback adLoadListener = new AdLoadCallback(activity);
            BaseApplication.AppOpenAdManager adManager = BaseApplication.appOpenAdManager;
            // When an ad is already showing, this branch only logs and starts no navigation.
            if (adManager.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!adManager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                adLoadListener.proceed();
                adManager.loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                adManager.ad.setFullScreenContentCallback(new com.google.nativetemplates.utils.SplashAdCallback(activity, adManager, adLoadListener));
                // isShowingAd is set before show, so any later check during display takes the
                // first branch.
                adManager.isShowingAd = true;
                adManager.ad.show(activity);
            }
        } else {
            Log.e("MY__HOME", "222----onFinish: ");
            activity.preferenceBilling = new SucculentPreferenceBilling(activity);
            Log.e("MY__HOME", "----isss:----");
            activity.startActivity(new Intent(activity, SucculentSelectWatchBGActivity.class));
        }
    }

    @Override  // android.os.CountDownTimer
	public final void onTick(long millisUntilFinished) {
    }

    public SplashCountDownTimer(SucculentSplashActivity activity, long millis) {
        // millis is the total delay, and the tick interval is fixed at one second.
        super(millis, 1000L);
        this.activity = activity;
    }
}
