package d3;

import android.content.Context;

/** Stand-in for Play Billing's broadcast manager: its context a and its two receivers d, e. */
public final class x_2 {
    public Context a;
    public w_2 d;
    public w_2 e;
}
