package j5;

/** Stand-in for Mobile Ads' native ad: a() destroys it. */
public interface b_2 {
    void a();
}
