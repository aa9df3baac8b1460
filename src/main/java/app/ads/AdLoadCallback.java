package app.ads;

import android.content.Intent;

import com.google.nativetemplates.utils.BaseApplication;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSplashActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSubscribeActivity;

/** Leads on from the splash once the app-open ad is done with: the premium screen, marked as opened from the splash. */
public final class AdLoadCallback implements BaseApplication.OnShowAdCompleteListener {

    public final SucculentSplashActivity activity;

    public AdLoadCallback(SucculentSplashActivity activity) {
        this.activity = activity;
    }

    public void proceed() {
        Intent intent = new Intent(activity, SucculentSubscribeActivity.class);
        intent.putExtra("FROM", "Splash");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onShowAdComplete() {
        proceed();
    }
}
