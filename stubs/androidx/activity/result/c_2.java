package androidx.activity.result;

/** Stand-in for Mobile Ads' full-screen content callback, under the names the files call: i(), k() the ad closed or failed to show, n() it showed. */
public abstract class c_2 {
    public abstract void i();

    public abstract void k();

    public abstract void n();
}
