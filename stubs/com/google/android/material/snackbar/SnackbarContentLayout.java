package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for Material's snackbar content: a row whose first child is its message view. */
public class SnackbarContentLayout extends LinearLayout {

    public TextView messageView;

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageView = (TextView) getChildAt(0);
    }
}
