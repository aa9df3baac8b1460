package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's Snackbar, under the names the files call: i_2 its view holding the
 * content, k its duration (g() reads it), t what the manager g_2 calls to show (b()) and hide (a()).
 * It shows at the bottom of the parent view it was made for.
 */
public final class Snackbar {

    /** The theme attributes read for its background colour and its maximum width. */
    public static final int[] B = {android.R.attr.colorBackground, android.R.attr.maxWidth};

    public final ViewGroup i_2;
    public int k;
    public final g_2.b_2 t;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        i_2 = new FrameLayout(context);
        i_2.addView(content);
        t = new g_2.b_2() {
            @Override
            public void b() {
                parent.addView(i_2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                g_2.b().shown(this);
            }

            @Override
            public void a(int event) {
                parent.removeView(i_2);
                g_2.b().dismissed(this);
            }
        };
        // The view keeps the callback alive while the manager holds it only weakly.
        i_2.setTag(t);
    }

    public int g() {
        return k;
    }
}
