package com.google.nativetemplates.utils;

import android.content.Context;

public final class AdSdkInitializer implements y4.b_2 {
  public final BaseApplication application;

  public AdSdkInitializer(BaseApplication application) {
    this.application = application;
  }

  @Override
  public void a() {
    // Passes the application context, not an activity, to AdsManager.
    Context context = application.getApplicationContext();
    AdsManager.initialize(context);
  }
}
