package androidx.activity;

/** Stand-in for androidx.activity's back callback: a() handles back while it is enabled. */
public abstract class r_2 {

    public boolean enabled;

    public r_2(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void a();
}
