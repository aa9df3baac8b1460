package com.google.nativetemplates.utils;

public final class NativeAdLoadCallback extends t4.d_2 {
  public final NativeAdRenderer renderer;
  public final DelegatingCallback callbackHolder;
  public final boolean clearPrevious;

  public NativeAdLoadCallback(
    boolean clearPrevious, SmallNativeAdBanner renderer, DelegatingCallback callbackHolder) {
    this.clearPrevious = clearPrevious;
    this.renderer = renderer;
    this.callbackHolder = callbackHolder;
  }

  @Override
  public void W() {
    // Forwards to callbackHolder, which does nothing while its delegate is null.
    callbackHolder.onComplete();
  }

  @Override
  public void b(t4.k_2 loadAdError) {
    // clear() runs only when clearPrevious is false. isLoading is reset on every failure, but W()
    // leaves it unchanged.
    if (!clearPrevious) {
      renderer.clear();
    }
    AdsManager.isLoading.set(false);
  }
}
