package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;

/** Stand-in for androidx.activity's back dispatcher: addCallback(owner, callback) adds, onBackPressed() presses back. */
public final class OnBackPressedDispatcher {

    private final Runnable fallback;
    private final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        callbacks.push(callback);
    }

    /** The newest enabled callback handles back; with none, the activity finishes. */
    public void onBackPressed() {
        for (OnBackPressedCallback callback : callbacks) {
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
