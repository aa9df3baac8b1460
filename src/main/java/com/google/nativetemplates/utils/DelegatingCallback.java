package com.google.nativetemplates.utils;

public final class DelegatingCallback implements CompletionListener {
  /**
   * Set after construction. While it is null, onComplete() does nothing.
   */
  public CompletionListener delegate;

  @Override
  public void onComplete() {
    if (delegate != null) {
      delegate.onComplete();
    }
  }
}
