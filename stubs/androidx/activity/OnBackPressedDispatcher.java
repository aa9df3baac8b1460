package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;

/** Stand-in for androidx.activity's back dispatcher: a(owner, callback) adds, b() presses back. */
public final class OnBackPressedDispatcher {

    private final Runnable fallback;
    private final ArrayDeque<r_2> callbacks = new ArrayDeque<>();

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void a(LifecycleOwner owner, r_2 callback) {
        callbacks.push(callback);
    }

    /** The newest enabled callback handles back; with none, the activity finishes. */
    public void b() {
        for (r_2 callback : callbacks) {
            if (callback.enabled) {
                callback.a();
                return;
            }
        }
        fallback.run();
    }
}
