package com.google.nativetemplates.utils;

/**
 * Renders a loaded ad into a view. clear() is optional and defaults to doing nothing.
 */
public interface NativeAdRenderer {
  void render(j5.b_2 nativeAd, DelegatingCallback loadCallback);

  default void clear() {}
}
