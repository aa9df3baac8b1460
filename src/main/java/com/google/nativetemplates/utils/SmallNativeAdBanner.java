package com.google.nativetemplates.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import midatec.greeneryonwatch.natureplantwatchfaces.R;

/**
 * Shows a native ad in the small banner layout inside container and hands the ad to lifecycleOwner
 * for cleanup.
 */
public final class SmallNativeAdBanner implements NativeAdRenderer {
  public final Context context;
  public final FrameLayout container;
  public final androidx.lifecycle.l_2 lifecycleOwner;

  public SmallNativeAdBanner(
    Context context, FrameLayout container, androidx.lifecycle.l_2 lifecycleOwner) {
    this.context = context;
    this.container = container;
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public void render(j5.b_2 nativeAd, DelegatingCallback loadCallback) {
    NativeAdView nativeAdView =
      (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_banner_small_native, null);
    // Asset views are registered and filled before setNativeAd(), because the Mobile Ads SDK needs
    // them set to track those assets.
    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.secondary));
    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
    nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
    // Missing text assets and the rating use INVISIBLE so the row keeps its size. The icon uses
    // GONE and collapses.
    if (nativeAd.d() == null) {
      nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
    } else {
      nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
      ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
    }
    if (nativeAd.b() == null) {
      nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      nativeAdView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
    }
    if (nativeAd.c() == null) {
      nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
    }
    if (nativeAd.e() == null) {
      nativeAdView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.e().b);
      nativeAdView.getIconView().setVisibility(View.VISIBLE);
    }
    if (nativeAd.h() == null) {
      nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.h().floatValue());
      nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }
    nativeAdView.setNativeAd(nativeAd);
    FrameLayout adContainer = container;
    // container only ever holds the latest ad view, so any earlier one is dropped.
    adContainer.removeAllViews();
    try {
      adContainer.removeAllViews();
      adContainer.addView(nativeAdView);
      adContainer.setVisibility(View.VISIBLE);
    } catch (Exception e) {
    }
    // The ad is wrapped and passed to lifecycleOwner inside a LeakHelper. Unlike
    // MediaNativeAdRenderer, this leaves loadCallback.delegate as it was.
    NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(nativeAd);
    lifecycleOwner.l().a(new LeakHelper(nativeAdWrapper));
  }

  @Override
  public void clear() {
  }
}
