package com.google.nativetemplates.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import listeners.DefaultCompletionListener;

import midatec.greeneryonwatch.natureplantwatchfaces.R;

/**
 * Shows a native ad with room for a media slot inside container. It ties the ad's cleanup to
 * lifecycleOwner and points loadCallback at a DefaultCompletionListener.
 */
public final class MediaNativeAdRenderer implements NativeAdRenderer {
  public final Context context;
  public final boolean darkMode;
  public final FrameLayout container;
  public final androidx.lifecycle.l_2 lifecycleOwner;

  public MediaNativeAdRenderer(
    Context context, FrameLayout container, androidx.lifecycle.l_2 lifecycleOwner) {
    this.context = context;
    this.darkMode = false;
    this.container = container;
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public void render(j5.b_2 nativeAd, DelegatingCallback loadCallback) {
    Context context = this.context;
    NativeAdView nativeAdView;
    if (darkMode) {
      nativeAdView =
        (NativeAdView)
          LayoutInflater.from(context).inflate(R.layout.layout_native_ad_dark_mode, null);
      // Only this branch registers a media view. The media view is filled from f() and stays
      // invisible when f() is null.
      nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
      nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
      nativeAdView.setBodyView(nativeAdView.findViewById(R.id.secondary));
      nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
      nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
      nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
      // Null text assets and a null rating use INVISIBLE so the layout keeps its spacing. A null
      // icon uses GONE and collapses.
      if (nativeAd.d() == null) {
        nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
      } else {
        nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
      }
      if (nativeAd.f() == null) {
        nativeAdView.getMediaView().setVisibility(View.INVISIBLE);
      } else {
        nativeAdView.getMediaView().setVisibility(View.VISIBLE);
        nativeAdView.getMediaView().setMediaContent(nativeAd.f());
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
      // setNativeAd() follows the registration and filling of every asset view, because the Mobile
      // Ads SDK needs them set to track them.
      nativeAdView.setNativeAd(nativeAd);
    } else {
      nativeAdView =
        (NativeAdView)
          LayoutInflater.from(context).inflate(R.layout.layout_native_ad_dark_mode, null);
      // No media view is registered in this branch, so f() is never read here.
      nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
      nativeAdView.setBodyView(nativeAdView.findViewById(R.id.secondary));
      nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
      nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
      nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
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
    }
    // The view is attached only after setNativeAd(). Whatever container held before is replaced,
    // so it shows one ad at a time.
    FrameLayout adContainer = container;
    try {
      adContainer.removeAllViews();
      adContainer.addView(nativeAdView);
      adContainer.setVisibility(View.VISIBLE);
    } catch (Exception e) {
    }
    MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
    // This wrapper's onComplete() calls a() on this ad. The wrapper reaches lifecycleOwner inside
    // a LeakHelper.
    PurchaseRestoreListener purchaseRestoreListener = new PurchaseRestoreListener(nativeAd);
    lifecycleOwner.l().a(new LeakHelper(purchaseRestoreListener));
    // Done last, after the ad is on screen. From here on, loadCallback.onComplete() forwards to a
    // new DefaultCompletionListener instead of any earlier delegate.
    loadCallback.delegate = new DefaultCompletionListener();
  }

  @Override
  public void clear() {
  }
}
