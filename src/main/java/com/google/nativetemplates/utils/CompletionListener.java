package com.google.nativetemplates.utils;

/**
 * Single no-argument callback, fired when a step finishes. DelegatingCallback forwards it.
 */
public interface CompletionListener {
  void onComplete();
}
