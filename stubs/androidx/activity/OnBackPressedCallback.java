package androidx.activity;

/** Stand-in for androidx.activity's back callback: handleOnBackPressed() handles back while it is enabled. */
public abstract class OnBackPressedCallback {

    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
