package com.google.nativetemplates.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** The phone app's Application: holds the app-open-ad manager that the splash asks. */
public class BaseApplication extends Application {

    public static AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /** Told when the app-open ad has closed or could not show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** Loads and holds one app-open ad. */
    public static final class AppOpenAdManager {
        public AppOpenAd ad;
        public boolean isShowingAd;

        public boolean isAdAvailable() {
            return ad != null;
        }

        public void loadAd(Activity activity) {
            AppOpenAd.load(activity, new AppOpenAd.LoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd loaded) {
                    ad = loaded;
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    Log.d("AppOpenAdManager", "The app open ad failed to load: " + error);
                }
            });
        }
    }
}
